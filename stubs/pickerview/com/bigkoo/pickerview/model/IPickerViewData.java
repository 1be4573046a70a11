/* Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): an item that names the text its wheel shows. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
