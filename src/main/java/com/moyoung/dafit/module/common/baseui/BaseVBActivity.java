/*
 * Base activity that builds a subclass's view binding, sets its root as the content view, and then
 * calls initData, so initData can already use binding. createViewBinding runs before any content
 * view exists.
 */
package com.moyoung.dafit.module.common.baseui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    protected abstract VB createViewBinding();

    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        initData();
    }
}
