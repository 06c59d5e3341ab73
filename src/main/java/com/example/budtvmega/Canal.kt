/*
 * Holds one channel's name, description and logo for CanalAdapter's rows.
 */
package com.example.budtvmega

data class Canal(val nombre: String, val descripcion: String, val logo: String)
