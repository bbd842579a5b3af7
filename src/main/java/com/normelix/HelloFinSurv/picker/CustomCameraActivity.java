/*
 * Full-screen camera that writes one picture to a caller-given path and returns it as the activity
 * result. onCreate requires MediaStore.EXTRA_OUTPUT, sets the lens from "is_Selfie" and wires the
 * shutter, lens switch and flash buttons. A shutter tap sets isCapturing until the bytes from
 * onPictureTaken are written on a HandlerThread. The thread then dispatches a message with what 1
 * on success or 0 on failure to ActivityHandler. finishWithResult returns RESULT_OK with the Uri,
 * or RESULT_CANCELED. The camera runs only between onResume (if permission is held) and onPause,
 * and onDestroy quits the handler's looper.
 */
package com.normelix.HelloFinSurv.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.cameraview.CameraView;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.CameraPermissionsDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import timber.log.Timber;

public class CustomCameraActivity extends AppCompatActivity implements CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback {

    private CameraView cameraView;
    /**
     * Built from the EXTRA_OUTPUT path, whose getPath() gives the file that onPictureTaken writes.
     */
    private Uri outputUri;
    /**
     * Created lazily by getBackgroundHandler, and set back to null in onDestroy.
     */
    private Handler backgroundHandler;
    /**
     * Set when a shot starts and cleared in the finally block after the write, whatever its
     * outcome.
     */
    private boolean isCapturing = false;
    private CameraView.Callback cameraCallback = new CameraView.Callback() {

        @Override
        public void onCameraClosed(CameraView view) {
            Timber.d("CustomCameraActivity", "onCameraClosed");
        }

        @Override
        public void onCameraOpened(CameraView view) {
            Timber.d("CustomCameraActivity", "onCameraOpened");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            Timber.d("CustomCameraActivity", "onPictureTaken " + data.length);
            // The file write runs on the background thread, off the camera callback.
            getBackgroundHandler(CustomCameraActivity.this).post(new Runnable() {
                @Override
                public void run() {
                    File file = new File(outputUri.getPath());
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(file);
                        os.write(data);
                        os.close();
                        Message msg = new Message();
                        msg.what = 1;
                        // dispatchMessage calls the handler's handleMessage straight away on this
                        // background thread rather than queuing the message.
                        backgroundHandler.dispatchMessage(msg);
                    } catch (IOException e) {
                        String error = "Cannot write to " + file;
                        Message msg = new Message();
                        msg.what = 0;
                        backgroundHandler.dispatchMessage(msg);

                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                // Ignore
                            }
                        }
                        // Cleared even after a failed write, so the shutter works again.
                        isCapturing = false;
                    }

                }

            });
        }

    };

    /**
     * The first call starts a HandlerThread named "background" and wraps its looper in an
     * ActivityHandler. Later calls reuse it until onDestroy clears the field.
     */
    static Handler getBackgroundHandler(CustomCameraActivity customCameraActivity) {
        if (customCameraActivity.backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            customCameraActivity.backgroundHandler = new ActivityHandler(customCameraActivity, thread.getLooper());
        }
        return customCameraActivity.backgroundHandler;
    }

    /**
     * On success the Uri goes back under EXTRA_OUTPUT ("output"); on failure the intent carries no
     * extras.
     */
    public void finishWithResult(boolean succeeded) {
        Intent intent = new Intent();
        if (succeeded) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    public void onCameraPermissionRejected() {
        // A refused permission ends the screen as cancelled, which CameraPreviewFragment treats
        // like a backed-out capture.
        finishWithResult(false);
        finish();
    }

    @Override
    public void onCameraPermissionGranted() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_camera);

        cameraView = findViewById(R.id.camera);
        cameraView.setFlash(0);
        cameraView.setAutoFocus(true);
        if (cameraView != null) {
            cameraView.addCallback(cameraCallback);
        }
        // A missing output path throws, so every caller must pass the "output" extra.
        if ((getIntent().getStringExtra(MediaStore.EXTRA_OUTPUT) == null) || (!getIntent().hasExtra(MediaStore.EXTRA_OUTPUT))) {
            throw new NullPointerException("Image path is null");
        }
        // Without "is_Selfie" the lens is left at CameraView's own default.
        if (getIntent().hasExtra("is_Selfie")) {
            boolean isSelfie = getIntent().getBooleanExtra("is_Selfie", false);
            if (isSelfie) {
                cameraView.setFacing(CameraView.FACING_FRONT);
            } else {
                cameraView.setFacing(CameraView.FACING_BACK);
            }
        }
        outputUri = Uri.parse(getIntent().getStringExtra(MediaStore.EXTRA_OUTPUT));
        findViewById(R.id.take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the camera is open and while a previous shot is still being
                // saved.
                if (cameraView.isCameraOpened() && !isCapturing) {
                    isCapturing = true;
                    cameraView.takePicture();
                }
            }
        });

        findViewById(R.id.choose_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the sign-up capture (started with "is_Selfie") the caller is asked, with result
                // code 1, to capture the other kind: selfie instead of ID photo or back.
                if (getIntent().hasExtra("is_Selfie")) {
                    setResult(RESULT_FIRST_USER);
                    finish();
                    return;
                }
                // Outside the sign-up capture, the button swaps between front and back lenses.
                int current = cameraView.getFacing();
                cameraView.setFacing(current == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
                cameraView.setAutoFocus(true);
            }
        });

        findViewById(R.id.toggle_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between FLASH_OFF and a second flash mode, swapping the button icon to
                // match.
                if (cameraView.getFlash() == CameraView.FLASH_OFF) {
                    cameraView.setFlash(2);
                    cameraView.setAutoFocus(true);
                    ((ImageView) (findViewById(R.id.toggle_flash))).setImageResource(R.drawable.toggle_flash_on);
                } else {
                    cameraView.setFlash(CameraView.FLASH_OFF);
                    cameraView.setAutoFocus(true);
                    ((ImageView) (findViewById(R.id.toggle_flash))).setImageResource(R.drawable.toggle_flash_off);
                }
            }
        });
        // The hint text is the A4 portrait prompt only when "is_image_doc" is true; otherwise it
        // reads as a selfie prompt.
        if (getIntent().hasExtra("is_image_doc")) {
            if (getIntent().getBooleanExtra("is_image_doc", false)) {
                ((TextView) findViewById(R.id.flipCamera)).setText(getString(R.string.photo_a4_portrait));
            } else {
                ((TextView) findViewById(R.id.flipCamera)).setText(getString(R.string.selfie));
            }
        } else {
            ((TextView) findViewById(R.id.flipCamera)).setText(getString(R.string.selfie));
        }
        // The dialog reports back through onCameraPermissionGranted or onCameraPermissionRejected.
        if (!PermissionManagerUtil.isCameraPermissionGranted(this)) {
            CameraPermissionsDialogFragment cameraPermissionsDialogFragment = CameraPermissionsDialogFragment.newInstance();
            cameraPermissionsDialogFragment.setListener(this);
            cameraPermissionsDialogFragment.show(getSupportFragmentManager(), CallPhonePermissionDialogFragment.class.getName());
        }
    }

    @Override
    protected void onDestroy() {
        if (cameraView != null) {
            cameraView.setFlash(0);
        }
        super.onDestroy();
        if (backgroundHandler != null) {
            // quitSafely, available from API 18, still delivers messages already due, so a pending
            // save can finish; quit drops them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                backgroundHandler.getLooper().quitSafely();
            }else {
                backgroundHandler.getLooper().quit();
            }
            backgroundHandler = null;
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera whenever the screen leaves the foreground; onResume reopens it.
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts only with permission held, and a start failure is shown as a toast
        // rather than crashing.
        if (PermissionManagerUtil.isCameraPermissionGranted(this)) {
            if (cameraView != null) {
                try {
                    cameraView.start();
                } catch (Exception e) {
                    Toast.makeText(CustomCameraActivity.this, "Failed to load Camera", Toast.LENGTH_SHORT).show();
                    Timber.d("CustomCameraActivity", e.getMessage());
                }
            }
        }
    }

}
