/*
 * Lists 18 city names in a grid, and tapping one opens FenxiaoDetialActivity for that city. The
 * texts and catids arrays are parallel, so a grid position indexes both arrays.
 */
package com.peltetra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FenxiaoActivity extends Activity{
private String[] texts;
private int[] catids;
 @Override
 protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fenxiao);
	texts = new String[]{"郑州","洛阳","新乡","许昌","漯河","商丘","开封","平顶山","鹤壁","驻马店","濮阳","南阳","焦作","安阳","周口","信阳","三门峡","济源"};
	// Index i in catids belongs to the city at index i in texts; for example, position 1 pairs 洛阳
	// with 36. Both arrays must keep the same length and order.
	catids = new int[]{35,36,40,88,89,85,38,86,83,87,82,39,41,84,42,43,75,76};
	GridView gridview = findViewById(R.id.gridview);
	//生成动态数组，加入数据 
	ArrayList<HashMap<String, Object>> textItem = new ArrayList<HashMap<String, Object>>(); 
	// The bound of 18 equals the length of both arrays.
	for (int i = 0; i < 18; i++) { 
		HashMap<String, Object> map = new HashMap<String, Object>(); 
		map.put("itemText", texts[i]); 
		textItem.add(map); 
	} 
    // Binds each map's "itemText" value to the R.id.itemText view in a cell.
    SimpleAdapter items = new SimpleAdapter(this, 
    		textItem, 
    		R.layout.fenxiaoitem, 
    		new String[] {"itemText"},  
    		new int[] {R.id.itemText});  
	//添加并且显示 
	gridview.setAdapter(items);
	//添加消息处理
	gridview.setOnItemClickListener(new ItemClickListener());  
 }
 class ItemClickListener implements AdapterView.OnItemClickListener{ 
	    @Override 
	    public void onItemClick(AdapterView<?> parent,//The AdapterView where the click happened 
	            View view,//The view within the AdapterView that was clicked 
	            int position,//The position of the view in the adapter 
	            long id//The row id of the item that was clicked 
	            ) { 

	        //打开所选城市的详情页 
	    	 Intent addIntent = new Intent(FenxiaoActivity.this,FenxiaoDetialActivity.class); 
		     // The grid position equals the array index because the adapter was built in array
		     // order; "id" is 1-based, so position 0 sends 1.
		     addIntent.putExtra("fenxiao",texts[position]); 
		     addIntent.putExtra("catid",catids[position]);
		     addIntent.putExtra("id",position+1);
		     startActivity(addIntent); 
	    } 
	 }

}
