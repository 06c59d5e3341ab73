package com.example.budtvmega

/**
 * Interfaz que define métodos para la navegación en las direcciones
 * izquierda, derecha, abajo y arriba.
 */
interface DirectionNavigation {
    /**
     * Navega hacia la izquierda.
     */
    fun navigateLeft()

    /**
     * Navega hacia la derecha.
     */
    fun navigateRight()

    /**
     * Navega hacia abajo.
     */
    fun navigateDown()

    /**
     * Navega hacia arriba.
     */
    fun navigateUp()
}
