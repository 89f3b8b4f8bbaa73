/*
 * Draws a clock widget from image assets and a background file, either into ImageViews of an
 * in-app screen or into RemoteViews of a home-screen widget. Each update method picks an asset
 * folder for its field, reads the matching digit or text from a ClockTheme, and hands it to one of
 * the two private setters, both of which load through loadAssetBitmap from a folder named after
 * the WidgetType value. The background methods instead load a file from the app's external storage
 * through a FileProvider URI with Glide, center-cropped and rounded. Null arguments checked at
 * each entry make that method do nothing, and exceptions raised while setting up a load are caught
 * and logged through CrashLogger.
 */
package clock.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.widget.clocka.R;

import com.bumptech.glide.load.MultiTransformation;

import imageoptions.ImageRequestOptions;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import model.WidgetType;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util.CrashLogger;
import app.util.StringUtil;

import model.ClockTheme;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.AppWidgetTarget;

public class WidgetImageLoader {

    private static volatile WidgetImageLoader instance;

    /**
     * Lazily creates the single shared loader; every caller gets the same instance.
     */
    public static synchronized WidgetImageLoader getInstance(){
        if ( instance == null )
        {
            synchronized ( WidgetImageLoader.class )
            {
                if ( instance == null )
                {
                    instance = new WidgetImageLoader();
                }
            }
        }
        return instance;
    }

    private WidgetImageLoader(){}

    /**
     * Shared by all the ImageView update methods. A null widgetType is rejected here rather than
     * by the callers, and an unreadable asset is logged and leaves the view's current image
     * unchanged.
     */
    private void setImageFromAsset(Context context, ImageView imageView, String prefixPath, String value, WidgetType widgetType){
        if(context != null && imageView != null && widgetType != null){
            String valueWidgetTypePath = widgetType.getValue()+"";
            try {
                imageView.setImageBitmap(loadAssetBitmap(context, valueWidgetTypePath, prefixPath, value));
            } catch (IOException e) {
                e.printStackTrace();
                CrashLogger.getInstance().logMessage("IOException:"+ e.getMessage());
            }
        }
    }

    /**
     * RemoteViews counterpart of setImageFromAsset: resId selects which view in the widget layout
     * receives the bitmap, and the same null and IOException handling applies. The change only
     * reaches the screen once the RemoteViews is applied through AppWidgetManager.
     */
    private void setRemoteImageFromAsset(Context context, RemoteViews remoteViews, int resId, String prefixPath, String value, WidgetType widgetType){
        if(context != null && remoteViews != null && widgetType != null){
            String valueWidgetTypePath = widgetType.getValue()+"";
            try {
                remoteViews.setImageViewBitmap(resId, loadAssetBitmap(context, valueWidgetTypePath, prefixPath, value));
            } catch (IOException e) {
                e.printStackTrace();
                CrashLogger.getInstance().logMessage("IOException:"+ e.getMessage());
            }
        }
    }

    /**
     * Resolves "<widgetType>/<prefixPath>/<value>.png" under the app assets, dropping the prefix
     * folder when prefixPath has no text. For example, a widget type value of 2 with prefix "Gio"
     * and value "7" opens "2/Gio/7.png", while an empty prefix with "i_gio_phut" opens
     * "2/i_gio_phut.png". AssetManager.open throws IOException when no such asset exists, and the
     * stream is closed in finally whether decoding succeeds or throws.
     */
    private Bitmap loadAssetBitmap(Context context, String widgetType, String prefixPath, String value) throws IOException {
        if(context == null) return null;
        AssetManager assetManager = context.getResources().getAssets();
        InputStream ims;
        if(StringUtil.getInstance().hasText(prefixPath)){
            ims = new BufferedInputStream(assetManager.open(widgetType + "/" + prefixPath +"/"+value +".png"));
        }else{
            ims = new BufferedInputStream(assetManager.open(widgetType + "/" + value +".png"));
        }
        try {
            return BitmapFactory.decodeStream(ims);
        } finally {
            ims.close();
        }
    }

    /**
     * Both hour digits load from the "Gio" folder of the widget type, one asset per digit
     * character held in the theme. Nothing happens if any argument other than widgetType is null.
     */
    public void updateHourImages(Context context, ImageView ivHourFirst, ImageView ivHourLast, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && ivHourFirst != null && ivHourLast != null){
            String hourPrefixPath = "Gio";
            setImageFromAsset(context, ivHourFirst, hourPrefixPath, clockTheme.getHourFirst(), widgetType);
            setImageFromAsset(context, ivHourLast, hourPrefixPath, clockTheme.getHourLast(), widgetType);
        }
    }

    /**
     * Widget version of updateHourImages, writing into the fixed ivHourFirstWidget and
     * ivHourLastWidget views of the layout.
     */
    public void updateHourWidget(Context context, RemoteViews remoteViews, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && remoteViews != null){
            String hourPrefixPath = "Gio";
            setRemoteImageFromAsset(context, remoteViews, R.id.ivHourFirstWidget, hourPrefixPath, clockTheme.getHourFirst(), widgetType);
            setRemoteImageFromAsset(context, remoteViews, R.id.ivHourLastWidget, hourPrefixPath, clockTheme.getHourLast(), widgetType);
        }
    }

    /**
     * Minute digits use the "Phut" folder, with the same one-asset-per-character scheme as the
     * hour methods.
     */
    public void updateMinuteImages(Context context, ImageView ivMinuteFirst, ImageView ivMinuteLast, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && ivMinuteFirst != null && ivMinuteLast != null){
            String minutePrefixPath = "Phut";
            setImageFromAsset(context, ivMinuteFirst, minutePrefixPath, clockTheme.getMinuteFirst(), widgetType);
            setImageFromAsset(context, ivMinuteLast, minutePrefixPath, clockTheme.getMinuteLast(), widgetType);
        }
    }

    public void updateMinuteWidget(Context context, RemoteViews remoteViews, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && remoteViews != null){
            String minutePrefixPath = "Phut";
            setRemoteImageFromAsset(context, remoteViews,R.id.ivMinuteFirstWidget, minutePrefixPath, clockTheme.getMinuteFirst(), widgetType);
            setRemoteImageFromAsset(context, remoteViews,R.id.ivMinuteLastWidget, minutePrefixPath, clockTheme.getMinuteLast(), widgetType);
        }
    }

    /**
     * Loads a single image from the "SC" folder, named by the theme's getAmOrPm value rather than
     * by a digit pair.
     */
    public void updateSecondsImage(Context context, ImageView ivSeconds, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && ivSeconds != null){
            String secondPrefixPath = "SC";
            setImageFromAsset(context, ivSeconds, secondPrefixPath, clockTheme.getAmOrPm(), widgetType);
        }
    }

    public void updateSecondsWidget(Context context, RemoteViews remoteViews, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && remoteViews != null){
            String secondPrefixPath = "SC";
            setRemoteImageFromAsset(context, remoteViews, R.id.ivAmOrPmWidget, secondPrefixPath, clockTheme.getAmOrPm(), widgetType);
        }
    }

    /**
     * Day-of-month digits come from "Ngay". The month methods below follow the same pattern with
     * "Thang", and the day-of-week methods load a whole-word image from "Thu".
     */
    public void updateDayImages(Context context, ImageView ivDayFirst, ImageView ivDayLast, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && ivDayFirst != null && ivDayLast != null){
            String dayPrefixPath = "Ngay";
            setImageFromAsset(context, ivDayFirst, dayPrefixPath, clockTheme.getDayFirst(), widgetType);
            setImageFromAsset(context, ivDayLast, dayPrefixPath, clockTheme.getDayLast(), widgetType);
        }
    }

    public void updateDayWidget(Context context, RemoteViews remoteViews, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && remoteViews != null){
            String dayPrefixPath = "Ngay";
            setRemoteImageFromAsset(context, remoteViews, R.id.ivDayFirstWidget, dayPrefixPath, clockTheme.getDayFirst(), widgetType);
            setRemoteImageFromAsset(context, remoteViews, R.id.ivDayLastWidget, dayPrefixPath, clockTheme.getDayLast(), widgetType);
        }
    }

    /**
     * The asset name is the full day-of-week string, so each weekday needs its own file in "Thu".
     */
    public void updateDayOfWeekImage(Context context, ImageView ivDayOfWeek, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && ivDayOfWeek != null){
            String dayOfWeekPrefixPath = "Thu";
            setImageFromAsset(context, ivDayOfWeek, dayOfWeekPrefixPath, clockTheme.getDayOfWeek(), widgetType);
        }
    }

    public void updateDayOfWeekWidget(Context context, RemoteViews remoteViews, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && remoteViews != null){
            String dayOfWeekPrefixPath = "Thu";
            setRemoteImageFromAsset(context, remoteViews, R.id.ivDayOfWeekWidget, dayOfWeekPrefixPath, clockTheme.getDayOfWeek(), widgetType);
        }
    }

    public void updateMonthImages(Context context, ImageView ivMonthFirst, ImageView ivMonthLast, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && ivMonthFirst != null && ivMonthLast != null){
            String monthPrefixPath = "Thang";
            setImageFromAsset(context, ivMonthFirst, monthPrefixPath, clockTheme.getMonthFirst(), widgetType);
            setImageFromAsset(context, ivMonthLast, monthPrefixPath, clockTheme.getMonthLast(), widgetType);
        }
    }

    public void updateMonthWidget(Context context, RemoteViews remoteViews, ClockTheme clockTheme, WidgetType widgetType){
        if(clockTheme != null && context != null && remoteViews != null){
            String monthPrefixPath = "Thang";
            setRemoteImageFromAsset(context, remoteViews, R.id.ivMonthFirstWidget, monthPrefixPath, clockTheme.getMonthFirst(), widgetType);
            setRemoteImageFromAsset(context, remoteViews, R.id.ivMonthLastWidget, monthPrefixPath, clockTheme.getMonthLast(), widgetType);
        }
    }

    /**
     * Index images use fixed file names at the top of the widget type folder; the empty prefix
     * makes loadAssetBitmap skip the subfolder. They do not read a ClockTheme, so only the widget
     * type changes which files load.
     */
    public void updateIndexImages(Context context, ImageView ivDayMonth, ImageView ivHourMinute, WidgetType widgetType){
        if(context != null && ivDayMonth != null && ivHourMinute != null){
            String indexPrefixPath = "";
            String indexFile01 = "i_ngay_thang";
            String indexFile02 = "i_gio_phut";
            setImageFromAsset(context, ivDayMonth, indexPrefixPath, indexFile01, widgetType);
            setImageFromAsset(context, ivHourMinute, indexPrefixPath, indexFile02, widgetType);
        }
    }

    public void updateIndexWidget(Context context, RemoteViews remoteViews, WidgetType widgetType){
        if(context != null && remoteViews != null){
            String indexPrefixPath = "";
            String indexFile01 = "i_ngay_thang";
            String indexFile02 = "i_gio_phut";
            setRemoteImageFromAsset(context, remoteViews, R.id.ivIndexDayMonthWidget, indexPrefixPath, indexFile01, widgetType);
            setRemoteImageFromAsset(context, remoteViews, R.id.ivIndexHourMinuteWidget, indexPrefixPath, indexFile02, widgetType);
        }
    }

    /**
     * Loads the theme background asynchronously into ivBgWidget of widget appWidgetId. widthPx,
     * heightPx and PIXEL_RADIUS are dimension resource IDs that are resolved to pixels here, not
     * pixel values. The file is read by theme name from under the app's external files folder and
     * exposed as a content URI through the app's FileProvider authority.
     */
    public void loadBackgroundWidget(Context context, int appWidgetId, RemoteViews remoteViews, int PIXEL_RADIUS, int widthPx, int heightPx, String themeBackgroundName) {
        if(context != null && remoteViews != null && themeBackgroundName != null) {
            // This URI lookup sits outside the try, so an exception from FileProvider reaches the
            // caller instead of being logged.
            Uri imageUri = FileProvider.getUriForFile(context, "com.widget.clocka.provider",
                    context.getExternalFilesDir(context.getPackageName() + "/" + themeBackgroundName));
            try {
                int width = context.getResources().getDimensionPixelOffset(widthPx);
                int height = context.getResources().getDimensionPixelOffset(heightPx);
                // AppWidgetTarget sets the finished bitmap on the widget view itself, sized to the
                // resolved width and height.
                AppWidgetTarget awt = new AppWidgetTarget(context, width, height, R.id.ivBgWidget, remoteViews, appWidgetId);
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
                // image and line up with the target's edges.
                RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(PIXEL_RADIUS)))
                );
                // Glide is bound to the application context, so the request is not tied to an
                // Activity lifecycle. Skipping the memory cache makes each call decode again
                // rather than reuse an in-memory bitmap for the same URI.
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(imageUri)
                        .apply(options)
                        .diskCacheStrategy(ImageRequestOptions.WIDGET_STRATEGY)
                        .skipMemoryCache(true)
                        .into(awt);
            } catch (Exception ex){
                ex.printStackTrace();
                CrashLogger.getInstance().logMessage("Exception"+ ex.getMessage());
            }
        }
    }

    /**
     * In-app counterpart of loadBackgroundWidget: it uses the same URI and transformations but
     * draws into ivBackground, with the image-view disk cache strategy and the memory cache left
     * on.
     */
    public void loadBackgroundImage(Context context, ImageView ivBackground, int PIXEL_RADIUS, String themeBackgroundName ) {
        if(context != null && themeBackgroundName != null) {
            Uri imageUri = FileProvider.getUriForFile(context, "com.widget.clocka.provider",
                    context.getExternalFilesDir(context.getPackageName() + "/" + themeBackgroundName));
            try {
                RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(PIXEL_RADIUS)))
                );
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(imageUri)
                        .apply(options)
                        .diskCacheStrategy(ImageRequestOptions.IMAGE_VIEW_STRATEGY)
                        .into(ivBackground);
            } catch (Exception ex){
                ex.printStackTrace();
                CrashLogger.getInstance().logMessage("Exception"+ ex.getMessage());
            }
        }
    }

}
