/*
 * Immutable value holding a session id, user id and token, all as strings.
 */
package cn.talnolor.imagecat.entity

data class LoginStore(
    val sessionId: String,
    val userId: String,
    val token: String
)
