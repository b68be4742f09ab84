/*
 * Lists the entry titles for one content type. It reads the "type" extra, sets a heading and picks
 * an index file in assets. Each non-blank line of that file becomes a row through MyCustomAdapter.
 * Tapping the row at position p opens AllView with prgno p+1 and the same type. The k-th non-blank
 * index line must therefore match the entry file k.txt.
 */
package com.velvavo.cplusplus;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ShowAllList extends Activity 
{
	String[] prglist;
	TextView tvtitle;
	ArrayList<String> list;
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		list=new ArrayList<String>();
		tvtitle=(TextView)findViewById(R.id.textview_title);
		Intent intent=getIntent();
		final String type = intent.getStringExtra("type");
		String path=null;
		if (type.equals("prg")){
			tvtitle.setText("Programs List");
			prglist=new String[50];  
			path="programs/programlist.txt";

		}
		else if (type.equals("tutorial")){
			tvtitle.setText("Tutorials List");
			prglist=new String[40];	
			path="tutorials/tutorialslist.txt";
		}
		else if (type.equals("iq")){

			prglist=new String[50];	
			tvtitle.setText("Interview Questions");
			path="IQ/interviewlist.txt";
		}

		AssetManager assets=getAssets();
		// On an IOException the stack trace is printed and the list keeps only the lines read so
		// far, which may be none. The screen then shows that shorter list.
		try (InputStream is =assets.open(path)){

			BufferedReader reader =new BufferedReader(new InputStreamReader(is));
			String line = reader.readLine();
			while(line !=null){
				// Lines that are empty or only whitespace are dropped, which shifts numbering. For
				// example, lines "A", "", "B" give [A, B], so B sits at position 1 and opens
				// "2.txt".
				if(line != null && !line.trim().equals("")){
					list.add(line);
				}
				line = reader.readLine();
			}
		}catch (IOException e) {
			e.printStackTrace();
		}

		ListView lvprogram = (ListView)findViewById(R.id.Lv_list);	
		lvprogram.setAdapter(new MyCustomAdapter(list));
		lvprogram.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?>parent, View view,int position, long id) {

				Intent prg=new Intent(getApplicationContext(),AllView.class);
				// Converted to a 1-based string, e.g. position 0 becomes "1".
				prg.putExtra("prgno",""+(position+1));
				prg.putExtra("type" ,type);
				startActivity(prg);				

			}

		});
	}

	/**
	 * Row count comes from the list size and row text from the list element at the row's position.
	 * Item ids are the positions themselves.
	 */
	class MyCustomAdapter extends BaseAdapter{

		ArrayList<String>data_text=null;
		MyCustomAdapter(){}
		/**
		 * Keeps a reference to the caller's list; it is not copied.
		 */
		MyCustomAdapter(ArrayList<String> text){ 
			data_text= text;
		}

		@Override
		public int getCount() {
			return data_text.size();
		}

		@Override
		public String getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position,View convertView, ViewGroup parent) {

			View row;
			// Inflates a new row layout on every call and sets its tv_row_item text to the entry
			// at position.
			row = getLayoutInflater().inflate(R.layout.row,parent,false);

			TextView prg_name = (TextView) row.findViewById(R.id.tv_row_item);
			prg_name.setText(data_text.get(position));

			return row;
		}
	}
}
