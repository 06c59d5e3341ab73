/*
 * Holds seven string fields describing one Episodio, including url and user_agent.
 */
package com.example.budtvmega

data class Episodio(
    val cve: String,
    val title: String,
    val temporada: String,
    val capitulo: String,
    val url: String,
    val user_agent: String,
    val description: String
)
