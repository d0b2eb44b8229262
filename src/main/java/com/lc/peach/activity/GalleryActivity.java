/*
 * Hands the serializable "images" list from the intent to a GalleryView and selects the item at
 * the "position" extra, which defaults to the first item.
 */
package com.lc.peach.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.view.GalleryView;

import java.util.List;

public class GalleryActivity extends BaseActivity {
    @BindView(R.id.gallery_gallery_view)
    GalleryView galleryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        // Raw List cast: the element type of the extra is not checked here.
        galleryView.setItemList((List) getIntent().getSerializableExtra("images"));
        galleryView.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

}
