/*
 * Mutable pairing of an integer type code with its label, both required at construction.
 */
package cn.talnolor.imagecat.entity

data class CompressOptionVo(
    var type: Int,
    var label: String,
)
