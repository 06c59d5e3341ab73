package com.example.budtvmega

/**
 * One button of the home menu. An icon, when given, is shown instead of the text.
 */
data class ButtonItem(val text: String?, val iconResId: Int?)
