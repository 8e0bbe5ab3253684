package com.galvedex.android.streeteasy.industry.editlisting.media.camera;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.android.streeteasy.industry.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/**
 * RecyclerView adapter for the list of camera preview images
 */
public class CameraPreviewAdapter extends RecyclerView.Adapter<CameraPreviewAdapter.CameraPreviewViewHolder> {

    /**
     * Shared list: getModels returns this same instance. Entries with a null or empty path are
     * placeholders for images still being saved.
     */
    private List<CameraModel> models;

    CameraPreviewAdapter(final List<CameraModel> models) {
        this.models = models;
    }

    /**
     * Add a new image file abs path to the camera models, ensuring that it hasn't been previously
     * added
     * @param absPath abs path for the file
     */
    public void addImageToPreview(final String absPath) {
        // The duplicate check ignores case. A path already present is dropped and leaves the
        // placeholder unfilled.
        if (!TextUtils.isEmpty(absPath)) {
            for (int i = 0; i < models.size(); i++) {
                if (absPath.equalsIgnoreCase(models.get(i).getAbsFilePath())) {
                    return;
                }
            }
        }

        // Fills the first placeholder, so results land in the order the placeholders were added.
        // With no placeholder left, the path is discarded.
        for (int i = 0; i < models.size(); i++) {
            if (TextUtils.isEmpty(models.get(i).getAbsFilePath())) {
                models.get(i).setAbsFilePath(absPath);
                this.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Adds a new empty preview to the end of the list to be updated later via, {@link #addImageToPreview(String)}
     */
    public void addProcessingImageToPreview() {
        // A null path marks this entry as a placeholder until addImageToPreview fills it.
        models.add(new CameraModel(null));
        notifyItemInserted(models.size() - 1);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Fetch the list of camera models
     *
     * @return a list of models holding the abs file paths for the images saved
     */
    public List<CameraModel> getModels() {
        return models;
    }

    /**
     * Remove the current empty file from the list
     */
    public void removeProcessingImage() {
        // Removes only the first placeholder. The full refresh is used because the removed index
        // is not tracked.
        for (Iterator<CameraModel> iterator = models.iterator(); iterator.hasNext(); ) {
            CameraModel model = iterator.next();
            if (TextUtils.isEmpty(model.getAbsFilePath())) {
                iterator.remove();
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(CameraPreviewViewHolder holder, int position) {
        holder.bind(models.get(position));
    }

    @Override
    public CameraPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CameraPreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.camera_preview_list_item, parent, false));
    }

    /**
     * ViewHolder which holds the camera preview image view
     */
    class CameraPreviewViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private BitmapWorkerTask task;

        public CameraPreviewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.cameraPreviewImage);
        }

        /**
         * Bind the image to the ImageView using {@link BitmapWorkerTask}
         *
         * @param model model which holds the file abs path for the captured image
         */
        public void bind(CameraModel model) {
            if (task != null) {
                task.cancel(false);
                task = null;
            }
            imageView.setImageDrawable(null);
            // Placeholders with a null path start no image load.
            if (model.getAbsFilePath() != null) {
                task = new BitmapWorkerTask(imageView);
                task.execute(model.getAbsFilePath());
            }
        }
    }

    /**
     * Image loading AsyncTask which resamples the saved camera image abs file path to a sampled bitmap
     * for the image view to display
     */
    public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Weak, so a pending load does not keep a recycled or detached view alive.
         */
        private final WeakReference<ImageView> imageViewReference;

        public BitmapWorkerTask(ImageView imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... data) {
            // Decodes a sampled-down bitmap aimed at 100x100, not the full-size photo.
            return BitmapUtils.decodeSampledBitmapFromFilePath(data[0],
                    100, 100);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageViewReference.get() != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Camera preview model which holds the image abs file path for the saved image
     */
    public class CameraModel {
        private String absFilePath;

        public CameraModel(String absFilePath) {
            this.absFilePath = absFilePath;
        }

        public String getAbsFilePath() {
            return absFilePath;
        }

        public void setAbsFilePath(String absFilePath) {
            this.absFilePath = absFilePath;
        }
    }
}
