package com.bridario.module_first.home.fragment;

/**
 * The first home tab (FirstHomeFragment always puts it at index 0). It shows the goods of its
 * material type like every other tab.
 */
public class FirstHomeMallFragment extends FirstHomeSelectionFragment {

    public FirstHomeMallFragment(String typeId) {
        super(typeId);
    }
}
