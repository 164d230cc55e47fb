/*
 * Lets the user view and change the saved city name. On creation it reads the private file "city"
 * through FileIOUtil into the text box. The save button writes the box's text back to that same
 * file, which TodayWeather also reads when it starts. An empty box only shows a prompt and keeps
 * the screen open; a non-empty one is saved, confirmed by a toast, and the activity is closed.
 */
package com.qualazo.gowhere;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.qualazo.gowhere.dao.FileIOUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

//选择城市类
public class SetdateActivity extends Activity {
	private EditText etcity;
	private ImageButton savecity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setdate);

		etcity = (EditText) this.findViewById(R.id.etcity);
		FileIOUtil fileservice = new FileIOUtil();
		FileInputStream inStream = null;
		try {
			// If the file does not exist yet, the exception is only logged and inStream stays null
			// when it is handed to fileRead.
			inStream = this.openFileInput("city");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

		String city = fileservice.fileRead(inStream);
		etcity.setText(city);

		savecity = (ImageButton) this.findViewById(R.id.btnSavecity);
		savecity.setOnClickListener(listener3);
	}

	private View.OnClickListener listener3 = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnSavecity:

				FileIOUtil fileservice = new FileIOUtil();
				FileOutputStream outStream = null;
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Empty text breaks out of the switch before the file is opened, so the stored
				// city is left as it was.
				if (etcity.getText().toString().equals("")) {
					Toast.makeText(SetdateActivity.this, "请输入城市名",
							Toast.LENGTH_SHORT).show();
					break;
				} else {
					try {
						// Opened in MODE_PRIVATE, and so emptied, only when there is a name to write.
						outStream = SetdateActivity.this.openFileOutput("city",
								Context.MODE_PRIVATE);
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					fileservice.fileWrite(outStream, etcity.getText()
							.toString());
					Toast.makeText(SetdateActivity.this, "保存成功",
							Toast.LENGTH_SHORT).show();
					SetdateActivity.this.finish();
				}
				break;
			}

		}
	};

}
