/*
 * Wraps the fragment_first layout: inflate builds the view tree and hands it to the private
 * constructor, which looks up button_first once, so callers reach the root through getRoot and the
 * button through its final field.
 */
package com.example.budtvmega.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.budtvmega.R;

/**
 * The view binding of fragment_first, as the build's view binding would make it.
 */
public final class FragmentFirstBinding {
    private final View rootView;

    public final Button buttonFirst;

    private FragmentFirstBinding(View rootView) {
        this.rootView = rootView;
        this.buttonFirst = rootView.findViewById(R.id.button_first);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentFirstBinding(inflater.inflate(R.layout.fragment_first, parent, attachToParent));
    }
}
