package com.zenlador.shunbian.mvp.view.fragment;

import android.support.v4.app.Fragment;

/**
 * Common base of the app's fragments.
 */
public class BaseFragment extends Fragment {
}
