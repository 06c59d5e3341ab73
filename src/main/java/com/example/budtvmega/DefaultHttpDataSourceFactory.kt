/*
 * Declares a class with no members, properties or behavior of its own.
 */
package com.example.budtvmega

class DefaultHttpDataSourceFactory
