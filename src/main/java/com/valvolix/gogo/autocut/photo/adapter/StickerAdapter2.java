/*
 * Grid adapter for downloadable sticker packs: each cell shows a pack's thumbnail and name, and a
 * tap hands the position to CategorySelectClickListener. showDownloadDialog checks whether the
 * pack's folder already exists under AppPaths.root. If it does, the stickers are listed at once;
 * if not, a preview dialog offers a download. StickerDownloader then fetches the zip on a
 * background task, Unzipper extracts it into the pack folder and deletes the zip, and the task
 * opens the sticker grid in the same dialog. The static folderName and the fileName field must
 * name the pack folder and the zip before the download or grid runs, since every path is built
 * from them.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.AppItem;
import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;
import com.valvolix.gogo.autocut.photo.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StickerAdapter2 extends BaseAdapter {

    Activity activity;
    ArrayList<AppItem> stickers;
    /**
     * Pack folder being written. The download task reassigns it, and unzip later points it at the
     * deleted zip file.
     */
    File folder = null;
    /**
     * Downloaded zip. The download task sets it and resets it to null when an exception escapes
     * the download, so null after a run means the copy did not finish.
     */
    File downloadedFile = null;
    /**
     * Name of the zip inside the pack folder. No code in this class assigns it, so it must be set
     * before a StickerDownloader is built.
     */
    String fileName;
    /**
     * Pack folder name under AppPaths.root, shared statically. showStickerGrid and the download
     * task read this, not the selected argument of showDownloadDialog.
     */
    public static String folderName;
    LayoutInflater mInflater;

    public StickerAdapter2(Activity activity, ArrayList<AppItem> stickers) {
        this.activity = activity;
        this.stickers = stickers;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return stickers.size();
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
        // A new row is inflated on every call instead of reusing convertView, so each call also
        // starts a fresh Picasso load for the thumbnail.
        convertView = mInflater.inflate(R.layout.gogoautocut_palldium_online_grid_adpter_item, null);
        ImageView imageView = (ImageView) convertView
                .findViewById(R.id.homeimage);
        TextView textView = (TextView) convertView.findViewById(R.id.video_nm);
        com.squareup.picasso.Picasso.with(activity).load(stickers.get(position).getThumbUrl()).into(imageView);
        textView.setText(stickers.get(position).getName());
        imageView.setOnClickListener(new CategorySelectClickListener(this, position));
        return convertView;
    }

    /**
     * Chooses between download and display by whether AppPaths.root + selected exists. An existing
     * folder skips the download even when it is empty.
     */
    final void showDownloadDialog(String selected, int position) {
        boolean fileExists = false;
        File checkFolder = new File(AppPaths.root + selected);
        if (checkFolder.exists()) {
            fileExists = true;
        }
        final Dialog gridDialog;
        if (!fileExists) {
            gridDialog = new Dialog(activity);
            gridDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            View v = activity.getLayoutInflater().inflate(R.layout.gogoautocut_palldium_sticker_download_dialog, null, false);
            gridDialog.setContentView(v);
            ImageView img = (ImageView) v.findViewById(R.id.img);
            TextView txt = (TextView) v.findViewById(R.id.txt);
            Button btn_download = (Button) v.findViewById(R.id.btn_download);
            txt.setText(stickers.get(position).getName());
            com.squareup.picasso.Picasso.with(activity).load(stickers.get(position).getPreviewUrl()).into(img);
            String folderPath = stickers.get(position).getName();
            // Keeps the text after the last '/': the name "packs/cats" gives "cats". For a name
            // with no '/', lastIndexOf returns -1, so substring(0) keeps the whole name.
            String targetFolder = folderPath.substring(folderPath.lastIndexOf('/') + 1);
            btn_download.setOnClickListener(new PreviewDownloadClickListener(this, position, gridDialog, targetFolder));
            gridDialog.show();
        } else {
            gridDialog = new Dialog(activity);
            showStickerGrid(gridDialog);
        }
    }

    /**
     * Lists the files of the folderName pack in a four-column grid inside gridDialog. This
     * replaces any content the dialog held, such as the download view.
     */
    public void showStickerGrid(final Dialog gridDialog) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.gogoautocut_palldium_rowlayout1, null, false);
        gridDialog.setContentView(view);
        ArrayList<String> items = new ArrayList<String>();
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);

        File f = new File(AppPaths.root + folderName + "/");
        List<Integer> selected_position = new ArrayList<Integer>();
        String[] fileNames = f.list();
        // The adapter receives the items list before it is filled. The additions below reach it by
        // reference, and notifyDataSetChanged makes them appear.
        final StickerGridAdapter gridAdapter = new StickerGridAdapter(activity, items, f.getAbsolutePath());
        recycler.setLayoutManager(new GridLayoutManager(activity, 4));
        recycler.setAdapter(gridAdapter);
        // The folder is missing when the download failed
        if (fileNames != null) {
            for (String file:fileNames) {
                items.add(file);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            selected_position.add(i);
            gridAdapter.notifyDataSetChanged();
        }

        // Taps go to StickerSelectListener, which receives the folder, the file names and the
        // dialog.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(activity, recycler, new StickerSelectListener(this, f, items, gridDialog)));
        gridDialog.show();
    }

    public class StickerDownloader {

        private String url = "";
        private String Filename = "";
        ProgressDialog mProgressDialog;
        Context context;

        /**
         * Building a downloader shows a spinner that cannot be cancelled and starts the download
         * at once. Only the task's onPostExecute dismisses the spinner.
         */
        public StickerDownloader(Context context, String url, final Dialog gridDialog) {
            this.context = context;
            this.url = url;
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Please Wait...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.show();
            mProgressDialog.setCancelable(false);
            new DownloadTask(gridDialog, mProgressDialog).execute();

        }

        private class DownloadTask extends AsyncTask<Void, Void, Void> {
            ProgressDialog progressDialog;
            Dialog dialog;

            public DownloadTask(Dialog gridDialog, ProgressDialog progressDialog) {
                super();
                this.dialog = gridDialog;
                this.progressDialog = progressDialog;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    URL fileUrl = new URL(url);
                    HttpURLConnection urlconnection = (HttpURLConnection) fileUrl.openConnection();
                    urlconnection.setRequestMethod("GET");
                    urlconnection.connect();
                    urlconnection.getResponseCode();
                    // folder is reassigned here only when external storage is mounted. If it is
                    // still null, the exists() call below throws and the outer catch handles it.
                    if (new StorageChecker().isStorageMounted()) {
                        folder = new File(AppPaths.root);
                    }
                    // mkdir creates one level only, so the root is made before the pack folder
                    // inside it.
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    folder = new File(AppPaths.root + folderName);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    downloadedFile = new File(folder, fileName);
                    if (!downloadedFile.exists()) {
                        downloadedFile.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(downloadedFile);
                    InputStream is = urlconnection.getInputStream();
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                    fos.close();
                    is.close();
                    Unzipper unzipper = new Unzipper();
                    // Extraction failures are caught here, so downloadedFile stays set even when
                    // the zip could not be unpacked.
                    try {
                        unzipper.unzip(AppPaths.root + folderName + "/" + fileName, AppPaths.root + folderName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    downloadedFile = null;
                }
                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                progressDialog.dismiss();
                showStickerGrid(dialog);

            }
        }

        public class StorageChecker {
            /**
             * True only when external storage is mounted with read and write access.
             */
            public boolean isStorageMounted() {
                return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            }
        }
    }

    public class Unzipper {
        /**
         * Writes the current entry to filename. ZipInputStream.read returns -1 at the end of that
         * entry, not at the end of the whole archive.
         */
        private void extractEntry(final ZipInputStream zis, final String filename)
                throws IOException {
            final BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filename)); //NOSONAR
            byte[] bytesIn = new byte[4096];
            int read = 0;
            while ((read = zis.read(bytesIn)) != -1) {
                bos.write(bytesIn, 0, read);
            }
            bos.close();
        }

        /**
         * Extracts every entry of zipFile that stays inside location, then deletes zipFile.
         */
        public void unzip(final String zipFile, final String location)
                throws IOException {
            final File targetDir = new File(location);
            if (!targetDir.exists()) {
                targetDir.mkdir();
            }
            final ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null) {
                final String fileName = location + File.separator + ze.getName();
                // With location /r/pack, the entry ../x resolves to /r/x and is skipped. The
                // appended separator also rejects a sibling such as /r/pack2/x, which shares the
                // prefix /r/pack.
                final File file = new File(fileName);
                // Skip entries whose path would leave the target folder
                if (!file.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                    zis.closeEntry();
                    continue;
                }
                if (ze.isDirectory()) {
                    // mkdir makes one level only, so a directory entry relies on its parent having
                    // been created by an earlier entry.
                    new File(fileName).mkdir();
                } else {
                    extractEntry(zis, fileName);
                }
                zis.closeEntry();
            }
            zis.close();
            // The adapter's folder field is reused here and afterwards refers to the deleted zip
            // file.
            folder = new File(zipFile);
            folder.delete();
        }
    }
}
