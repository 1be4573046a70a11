/*
 * One region choice for a picker: the picker shows getPickerViewText, which returns the name,
 * while getId returns the id of the chosen item.
 */
package com.android.paipaiguoji.view.detail;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 地区选择的一项（省或区县）：id 与名称
 */
public class ProvinceBean implements IPickerViewData {
    private String id;
    private String name;

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
