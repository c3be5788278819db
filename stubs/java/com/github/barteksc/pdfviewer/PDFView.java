// Small stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer; not served by any reachable registry).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of a PDF file one below the other, each rendered at the view's width with
 * android.graphics.pdf.PdfRenderer when it scrolls into sight.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";

    private final ListView pageList;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageList = new ListView(context);
        pageList.setDivider(new ColorDrawable(0xFFDDDDDD));
        pageList.setDividerHeight(Math.round(4 * getResources().getDisplayMetrics().density));
        pageList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        addView(pageList, new LayoutParams(-1, -1));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void open(File file) {
        close();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.e(TAG, "cannot open " + file, e);
            close();
        }
        pageList.setAdapter(new PageAdapter());
    }

    private void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pageList.setAdapter(null);
        close();
        super.onDetachedFromWindow();
    }

    /** Set up by fromFile; load() opens the file and shows its pages. */
    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public void load() {
            // This opens the file on the calling thread and shows it at once. AndroidPdfViewer's
            // load() decodes the document in a background task through Pdfium.
            open(file);
        }
    }

    private class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(renderPage(position, parent.getWidth()));
            return image;
        }

        private Bitmap renderPage(int index, int width) {
            if (renderer == null) {
                return null;
            }
            if (width <= 0) {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            // This stub renders each page with PdfRenderer on the UI thread while rows are laid
            // out. AndroidPdfViewer renders its pages on a separate thread.
            try (PdfRenderer.Page page = renderer.openPage(index)) {
                int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            } catch (RuntimeException e) {
                Log.e(TAG, "cannot render page " + index, e);
                return null;
            }
        }
    }
}
