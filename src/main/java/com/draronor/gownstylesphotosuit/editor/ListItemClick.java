/*
 * Item-click listener for Edit_LIstView's list; it takes everything it needs from that activity's
 * textList and RESULT_QUOTE_CHOSEN.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped entry back as "categoryData" with RESULT_QUOTE_CHOSEN, then closes the list.
 */
class ListItemClick implements AdapterView.OnItemClickListener {
    final Edit_LIstView activity;

    ListItemClick(Edit_LIstView edit_LIstView) {
        activity = edit_LIstView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds Strings; any other item type throws
        // ClassCastException here.
        String selectedItem = (String) activity.textList.getItemAtPosition(position);
        // The explicit component is not started here; the intent only carries the extra back
        // through setResult.
        Intent intent = new Intent(activity.getApplicationContext(), Edit_CategoryGridView.class);
        System.out.println("Selected Quotation_______" + selectedItem);
        intent.putExtra("categoryData", selectedItem);
        activity.setResult(activity.RESULT_QUOTE_CHOSEN, intent);
        activity.finish();
    }
}
