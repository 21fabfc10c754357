// A small working stand-in for WheelView's IPickerViewData, written from its callers: an item that
// gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
