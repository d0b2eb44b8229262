/*
 * Stand-in for Android-PickerView's IPickerViewData (wheel view module), written from the app's
 * calls: an option that gives the text the picker shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
