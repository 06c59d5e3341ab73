/*
 * Fragment with no code that only shows the fragment_second layout.
 */
package com.example.budtvmega

import androidx.fragment.app.Fragment

class SecondFragment : Fragment(R.layout.fragment_second)
