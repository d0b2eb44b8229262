/*
 * Stand-in for the helper library's base for picture screens, written from the app's calls; the
 * app's BasePictureActivity extends it and uses only what AppActivity gives.
 */
package com.zcx.helper.activity;

public abstract class AppPictureActivity extends AppActivity {
}
