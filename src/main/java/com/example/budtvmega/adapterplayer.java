/*
 * Declares an empty class that holds no fields or methods.
 */
package com.example.budtvmega;

public class adapterplayer {
}
