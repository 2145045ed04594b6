/*
 * Part of the Matisse stand-in (see Matisse.java): the system picker draws its own thumbnails.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
