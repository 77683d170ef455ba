/*
 * A fragment that only inflates fragment_products. It passes false for attaching because the
 * fragment manager adds the returned view to the container.
 */
package com.calretec.jeff.corex.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calretec.jeff.corex.R;

public class ProductsFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_products, container, false);
    }
}
