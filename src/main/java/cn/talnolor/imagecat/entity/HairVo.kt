/*
 * Mutable pairing of a name with an image path string, both required at construction.
 */
package cn.talnolor.imagecat.entity

data class HairVo(
    var name: String,
    var imgPath: String,
)
