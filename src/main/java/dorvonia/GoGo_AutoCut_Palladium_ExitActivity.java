/*
 * Exit screen that shows AppConfig.appList as a grid of app tiles, each with a title and an image,
 * plus rate, yes and no buttons handled by separate listener classes. The back key is swallowed,
 * so the screen is left only through those buttons or the tiles. The adapter reads the shared
 * static list on every call, so the grid shows whatever the registration response last stored. An
 * empty list gives an empty grid.
 */
package dorvonia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.valvolix.gogo.autocut.photo.R;

public class GoGo_AutoCut_Palladium_ExitActivity extends Activity {

	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gogoautocut_palladium_helper_activity_exit);

		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setAdapter(new ExitAppAdapter(this));

		findViewById(R.id.btn_rate).setOnClickListener(new RateAppClickListener(this));
		findViewById(R.id.btn_yes).setOnClickListener(new ExitConfirmClickListener(this));
		findViewById(R.id.btn_no).setOnClickListener(
				new ExitHomeClickListener(this));

	}

	// Prevent Exit Programatically
	@Override
	public void onBackPressed() {

	}

	public class ExitAppAdapter extends BaseAdapter {

		private Context context;

		public ExitAppAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// The tile count follows the shared list's current size.
			return AppConfig.appList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// position indexes the shared list directly, so the list must not shrink while the
			// grid is showing.
			AppDetail appDetail = AppConfig.appList.get(position);

			// A fresh view is inflated on each call; convertView is not reused.
			View gridView = inflater.inflate(
					R.layout.gogoautocut_palladium_helper_adaper_gridview,
					null);
			TextView textView = (TextView) gridView
					.findViewById(R.id.txt_title);

			ImageView imageView = (ImageView) gridView.findViewById(R.id.iv);

			// The app code is stored as the tile's tag, and the same click listener is set on
			// every tile.
			gridView.setTag(appDetail.getCode());

			gridView.setOnClickListener(new AppItemClickListener(this));

			textView.setText(appDetail.getTitle());

			// Picasso loads the image URL asynchronously into the tile's ImageView.
			Picasso.with(context).load(appDetail.getImagePath())
					.into(imageView);

			return gridView;
		}

	}// exit app Adapter Class

}// Exit App Class
