/*
 * Fragment with no code that only shows the fragment_home layout.
 */
package com.example.budtvmega

import androidx.fragment.app.Fragment

class HomeFragment : Fragment(R.layout.fragment_home)
