/*
 * Maps each chart axis position to a label taken by index from the constructor's list.
 */
package com.mivara.app.part_oa.oa_test.entity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

	private List<String> mStrs;

	public StringAxisValueFormatter(List<String> mStrs) {
		this.mStrs = mStrs;
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		String str = null;
		try{
			 // The cast truncates, so 2.7 reads index 2; an index outside the list returns null
			 // and turns granularity off.
			 str = mStrs.get((int)value);
		}catch (IndexOutOfBoundsException e){
			axis.setGranularityEnabled(false);
		}
		
		return str;
	}
}
