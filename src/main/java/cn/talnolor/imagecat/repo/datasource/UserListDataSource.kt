/*
 * Declares only a file-private constant that sets the first page index to 1.
 */
package cn.talnolor.imagecat.repo.datasource

private const val STARTING_PAGE_INDEX = 1
