/*
 * Shows the KYC photos held in the activity-scoped view model's kycImages map, where slots 0–3 are
 * document photos shown as four thumbnails and slot 4 is the selfie. The isSelfie navigation
 * argument picks the layout: the selfie layout hides the thumbnails and shows a retake button, and
 * the document layout binds all four thumbnails. Every click goes through PhotoClickListener,
 * which receives an integer action code and reaches the fragment's private state through the
 * companion helpers. A capture runs in two steps: startCameraCapture records photoIndex, isSelfie
 * and imagePath and launches CustomCameraActivity, then onActivityResult reads those same fields
 * back, resizes the file, stores its path in the slot and refreshes the views.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.animation.ObjectAnimator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.model.KycImageData
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.picker.CustomCameraActivity
import com.normelix.HelloFinSurv.util.ImageUtils

import java.io.File
import java.io.IOException
import timber.log.Timber

class PhotoConfirmationFragment : Fragment() {
    private lateinit var btnContinue: Button
    private var viewModel: CreateCustomerViemodels? = null
    /**
     * True while the check-photo panel is slid down; the arrow action reads it to pick the
     * animation direction and flips it on every tap.
     */
    private var arrowExpanded = false
    private lateinit var btnClose: RelativeLayout

    private lateinit var layoutCheckPhoto: ConstraintLayout
    private lateinit var photoConfArrow: ImageView
    private lateinit var imageViewPhoto: ImageView

    /**
     * Absolute path of the file created for the capture in progress; only startCameraCapture sets
     * it and only onActivityResult reads it.
     */
    private var imagePath: String? = null
    private lateinit var btnRetake: Button


    /**
     * onActivityResult ignores results that carry any other request code.
     */
    private val CAMERA_REQUEST_CODE = 3002

    private lateinit var photConfirmationFragmentIvFour: ImageView
    private lateinit var photConfirmationFragmentIvThree: ImageView
    private lateinit var photConfirmationFragmentIvTwo: ImageView
    private lateinit var photConfirmationFragmentIvOne: ImageView
    private lateinit var photoListContainer: LinearLayout
    /**
     * Starts from the navigation argument, and each startCameraCapture overwrites it; the result
     * handler and the close action copy it into the stored KycImageData.
     */
    private var isSelfie: Boolean = false
    private val arg: PhotoConfirmationFragmentArgs by navArgs()
    /**
     * Key into kycImages for the slot the main view is acting on: 0–3 for document photos, 4 for
     * the selfie; the close action and the capture result both write to this slot.
     */
    private var photoIndex = 0

    /**
     * Loads [data]'s image_uri into [view] via Glide. The main photo view gets no
     * placeholder when there is no image; every other view gets the default one.
     */
    private fun loadImageInto(data: KycImageData, view: ImageView) {
        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_person_white)
        // The main view is told apart by comparing view ids, so an empty slot leaves the large
        // photo blank while an empty thumbnail still shows the person drawable.
        if (view.id == imageViewPhoto.id && data.image_uri.isNullOrEmpty()) {
            Glide.with(view.context)
                .load(data.image_uri)
                .placeholder(null)
                .into(view)
        } else {
            Glide.with(view.context)
                .load(data.image_uri)
                .placeholder(drawable)
                .into(view)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as CreateCustomerActivity).setContainersVisible(false)
        val view = inflater.inflate(R.layout.fragment_photo_confirmation, container, false)
        // Scoping the view model to the activity shares kycImages with the other fragments of the
        // flow, so slot contents outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(CreateCustomerViemodels::class.java)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photConfirmationFragmentIvOne = view.findViewById(R.id.phot_confirmation_fragment_iv_one)
        photConfirmationFragmentIvTwo = view.findViewById(R.id.phot_confirmation_fragment_iv_two)
        photConfirmationFragmentIvThree = view.findViewById(R.id.phot_confirmation_fragment_iv_three)
        photConfirmationFragmentIvFour = view.findViewById(R.id.phot_confirmation_fragment_iv_four)
        btnRetake = view.findViewById(R.id.btn_retake)
        photoListContainer = view.findViewById(R.id.photo_list_container)
        imageViewPhoto = view.findViewById(R.id.image_view_photo)
        photoConfArrow = view.findViewById(R.id.photo_conf_arrow)
        layoutCheckPhoto = view.findViewById(R.id.layout_check_photo)
        btnClose = view.findViewById(R.id.fragment_photo_confirmation_layout_bt_close)
        btnContinue = view.findViewById(R.id.btn_continue)
        if (arg.isSelfie) {
            //selfie flow
            isSelfie = true
            photConfirmationFragmentIvOne.visibility = View.GONE
            photConfirmationFragmentIvTwo.visibility = View.GONE
            photConfirmationFragmentIvThree.visibility = View.GONE
            photConfirmationFragmentIvFour.visibility = View.GONE
            btnRetake.visibility = View.VISIBLE
            photoListContainer.visibility = View.GONE
            viewModel!!.setUltraLightFlow(true)

            // The main view starts on slot 4; the !! throws if the view model holds no entry for
            // that key.
            photoIndex = 4
            val data = viewModel!!.kycImages[4]!!
            loadImageInto(data, imageViewPhoto)
        } else {
            photConfirmationFragmentIvOne.visibility = View.VISIBLE
            photConfirmationFragmentIvTwo.visibility = View.VISIBLE
            photConfirmationFragmentIvThree.visibility = View.VISIBLE
            photConfirmationFragmentIvFour.visibility = View.VISIBLE
            photoListContainer.visibility = View.VISIBLE
            btnRetake.visibility = View.GONE
            viewModel!!.setSignatureDone(true)
            // bindThumbnails needs entries for all of slots 0–3; the main view then starts on slot
            // 0 while photoIndex keeps its default of 0.
            bindThumbnails()
            val data = viewModel!!.kycImages[0]!!
            loadImageInto(data, imageViewPhoto)
        }

        // Action codes are 0 continue, 1 retake, 2 toggle the panel, 3–6 the thumbnails for slots
        // 0–3, and 7 close.
        btnContinue.setOnClickListener(PhotoClickListener(0, this))
        btnRetake.setOnClickListener(PhotoClickListener(1, this))
        photoConfArrow.setOnClickListener(PhotoClickListener(2, this))
        photConfirmationFragmentIvOne.setOnClickListener(PhotoClickListener(3, this))
        photConfirmationFragmentIvTwo.setOnClickListener(PhotoClickListener(4, this))
        photConfirmationFragmentIvThree.setOnClickListener(PhotoClickListener(5, this))
        photConfirmationFragmentIvFour.setOnClickListener(PhotoClickListener(6, this))
        btnClose.setOnClickListener(PhotoClickListener(7, this))

    }


    // Helpers used by PhotoClickListener
    companion object {
        // Opens the camera for an empty slot, otherwise shows the slot's image in the main view
        fun onPhotoSlotClick(fragment: PhotoConfirmationFragment, index: Int) {
            val data = fragment.viewModel!!.kycImages[index]!!
            // An empty slot goes to the camera with selfie false, so a thumbnail tap always
            // captures with the _ID file suffix.
            if (data.image_uri.isNullOrEmpty()) {
                launchCamera(fragment, false, index)
            } else {
                showImageIn(fragment, data, fragment.imageViewPhoto)
            }
        }

        fun showImageIn(fragment: PhotoConfirmationFragment, data: KycImageData, destination: ImageView) {
            fragment.loadImageInto(data, destination)
        }

        fun refreshThumbnails(fragment: PhotoConfirmationFragment) {
            fragment.bindThumbnails()
        }

        fun launchCamera(fragment: PhotoConfirmationFragment, selfie: Boolean, index: Int) {
            fragment.startCameraCapture(selfie, index)
        }


        fun setPhotoIndex(fragment: PhotoConfirmationFragment, value : Int){
            fragment.photoIndex = value
        }

        /**
         * Failures are only logged and never reach the user; a Uri with no path makes File throw,
         * which the catch absorbs.
         */
        fun deleteFile(fragment: PhotoConfirmationFragment, uri: Uri){
            try {
                val fdelete = File(uri.path)
                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        Timber.d("File Deleted :%s", uri.path)
                    } else {
                        Timber.d("File NOT Deleted :%s", uri.path)
                    }
                }
            } catch (ex: Exception) {
                Timber.d("Fail to delete file :%s", uri.path)
            }
        }

        fun getBtnRetake(fragment: PhotoConfirmationFragment) : Button{
            return fragment.btnRetake
        }



        fun getViewModel(fragment: PhotoConfirmationFragment) : CreateCustomerViemodels?{
            return fragment.viewModel
        }

        /**
         * Replaces the slot's entry with a fresh KycImageData instead of editing the old one, and
         * always shows the image in the main view, whichever slot it belongs to.
         */
        fun storeAndShowImage(fragment: PhotoConfirmationFragment, index: Int, imageUriString: String, selfie: Boolean) {
            val kycImageData = KycImageData()
            kycImageData.image_uri = imageUriString
            kycImageData.is_selfie = selfie
            kycImageData.is_signature = false
            fragment.viewModel!!.kycImages.put(index, kycImageData)
            showImageIn(fragment, kycImageData, fragment.imageViewPhoto)
        }

        fun getImageViewPhoto(fragment: PhotoConfirmationFragment) : ImageView{
            return fragment.imageViewPhoto
        }

        fun isArrowExpanded(fragment: PhotoConfirmationFragment) : Boolean{
            return fragment.arrowExpanded
        }

        fun setArrowExpanded(fragment: PhotoConfirmationFragment, m : Boolean){
            fragment.arrowExpanded = m
        }

        fun getLayoutCheckPhoto(fragment: PhotoConfirmationFragment) : ConstraintLayout{
            return fragment.layoutCheckPhoto
        }

        fun getPhotoIndex(fragment: PhotoConfirmationFragment) : Int{
            return fragment.photoIndex
        }

        fun getPhotoConfArrow(fragment: PhotoConfirmationFragment) : ImageView{
            return fragment.photoConfArrow
        }

        fun isSelfie(fragment: PhotoConfirmationFragment) : Boolean{
            return fragment.isSelfie
        }

    }


    /**
     * target is typed Any?, so each branch casts it to the fragment; any other target makes the
     * cast throw a ClassCastException.
     */
    class PhotoClickListener (
        private val actionType: Int,
        private val target: Any?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (actionType) {

                0 -> {
                    val fragment = target as PhotoConfirmationFragment
                    fragment.findNavController()
                        .navigate(R.id.action_photoConfirmationFragment2_to_signatureFragment)

                }

                // Retake always targets slot 4 and launches in selfie mode, whatever slot the main
                // view was showing before.
                1 -> {
                    //When user retake photo
                    val fragment = target as PhotoConfirmationFragment
                    setPhotoIndex(fragment, 4)
                    val viewModel = getViewModel(fragment)!!
                    val data = viewModel.kycImages[getPhotoIndex(fragment)]!!
                    // The old image file is removed once the new capture is stored, so a cancelled
                    // retake keeps it. The new capture goes to a fresh file from createImageFile.
                    launchCamera(fragment,true, getPhotoIndex(fragment))
                }

                // Slide offsets come from the views' pixel heights at click time: with a 200 px
                // panel and a 48 px retake button, the panel moves 200 + 48 + 70 = 318 px and the
                // arrow moves 200 − 10 = 190 px.
                2 -> {
                    val fragment = target as PhotoConfirmationFragment
                    if (!isArrowExpanded(fragment)) {
                        val animator = ObjectAnimator.ofFloat(
                            getLayoutCheckPhoto(fragment),
                            "translationY",
                            0f,
                            (getLayoutCheckPhoto(fragment).height + getBtnRetake(fragment).height + 70.toFloat())
                        )
                        animator.duration = 800
                        animator.interpolator = AccelerateDecelerateInterpolator()

                        val arrowAnimator = ObjectAnimator.ofFloat(
                            getPhotoConfArrow(fragment),
                            "translationY",
                            0f,
                            (getLayoutCheckPhoto(fragment).height - 10).toFloat()
                        )
                        arrowAnimator.duration = 800
                        animator.start()

                        arrowAnimator.start()
                        // The flag flips as the animation starts, not when it ends, so a second
                        // tap within the 800 ms runs the reverse animation from its fixed start
                        // values.
                        setArrowExpanded(fragment, true)
                        getPhotoConfArrow(fragment).setImageResource(R.drawable.ic_arrow_up_black)

                    } else {
                        val animator = ObjectAnimator.ofFloat(
                            getLayoutCheckPhoto(fragment),
                            "translationY",
                            (getLayoutCheckPhoto(fragment).height + getBtnRetake(fragment).height + 70.toFloat()),
                            0f
                        )
                        animator.duration = 800
                        animator.interpolator = AccelerateDecelerateInterpolator()

                        val arrowAnimator = ObjectAnimator.ofFloat(
                            getPhotoConfArrow(fragment),
                            "translationY",
                            (getLayoutCheckPhoto(fragment).height - 10).toFloat(),
                            0f
                        )
                        arrowAnimator.duration = 800
                        arrowAnimator.start()
                        animator.start()
                        setArrowExpanded(fragment, false)
                        getPhotoConfArrow(fragment).setImageResource(R.drawable.ic_arrow_down)
                    }
                }

                // onPhotoSlotClick runs before setPhotoIndex; when the slot already has an image,
                // the index set here is what makes a later close clear this slot.
                3 -> {
                    val fragment = target as PhotoConfirmationFragment
                    onPhotoSlotClick(fragment, 0)
                    setPhotoIndex(fragment,0)
                }
                4 -> {
                    val fragment = target as PhotoConfirmationFragment
                    onPhotoSlotClick(fragment, 1)
                    setPhotoIndex(fragment,1)
                }
                5 -> {
                    val fragment = target as PhotoConfirmationFragment
                    onPhotoSlotClick(fragment, 2)
                    setPhotoIndex(fragment,2)
                }
                6 -> {
                    val fragment = target as PhotoConfirmationFragment
                    onPhotoSlotClick(fragment, 3)
                    setPhotoIndex(fragment,3)
                }

                // Close deletes the current slot's file and replaces the entry with an empty one;
                // for example, with photoIndex 2 the main view goes blank and the third thumbnail
                // falls back to the person drawable.
                7 -> {
                    val viewModel = getViewModel(target as PhotoConfirmationFragment)!!
                    val data = viewModel.kycImages[getPhotoIndex(target)]!!
                    val uri = Uri.fromFile(File(data.image_uri))
                    deleteFile(target,uri)

                    val kycImageData = KycImageData()
                    kycImageData.image_uri =  ""
                    // The empty entry takes the fragment's current isSelfie, which reflects the
                    // last capture or, failing that, the navigation argument.
                    kycImageData.is_selfie = isSelfie(target)
                    kycImageData.is_signature = false
                    getViewModel(target)!!.kycImages.put(getPhotoIndex(target), kycImageData)
                    val  data1 = getViewModel(target)!!.kycImages[getPhotoIndex(target)]!!

                    showImageIn(target,            // fragment
                        data1,    // data
                        getImageViewPhoto(target))     // destination
                    // This rebinds slots 0–3 even in the selfie layout, where the thumbnails are
                    // hidden, so those entries must still exist.
                    refreshThumbnails(target)
                }
                else -> throw NullPointerException()

            }
        }

    }


    /**
     * Each of slots 0–3 must hold an entry or the !! throws; slots with no image show the default
     * person drawable.
     */
    private fun bindThumbnails() {
        loadImageInto(viewModel!!.kycImages[0]!!, photConfirmationFragmentIvOne)
        loadImageInto(viewModel!!.kycImages[1]!!, photConfirmationFragmentIvTwo)
        loadImageInto(viewModel!!.kycImages[2]!!, photConfirmationFragmentIvThree)
        loadImageInto(viewModel!!.kycImages[3]!!, photConfirmationFragmentIvFour)
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The result callback carries only the request code and the result code, so the slot, the mode
     * and the output path are stored in fields before the camera starts.
     */
    private fun startCameraCapture(selfie: Boolean, index: Int) {
        photoIndex = index
        isSelfie = selfie
        val intent = Intent(requireActivity(), CustomCameraActivity::class.java)
        intent.putExtra("is_image_doc", !selfie)
        intent.putExtra("is_Selfie", selfie)
        val suffix = if (selfie) "_SELFIE" else "_ID"
        try {
            val image = ImageUtils.createImageFile(requireContext(), suffix)
            imagePath = image.absolutePath
            // The path goes under MediaStore.EXTRA_OUTPUT as a plain string rather than a Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath)
            startActivityForResult(intent, CAMERA_REQUEST_CODE)
        } catch (e: IOException) {
            // On IOException the camera is never started and the user sees an error message.
            e.printStackTrace()
            (requireActivity() as CreateCustomerActivity).showToast(getString(R.string.something_went_wrong_try_again))
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A null or empty imagePath ends handling quietly, with no toast and nothing
                // stored.
                if (imagePath != null && !imagePath!!.isEmpty()) {
                    try {
                        val file = File(imagePath!!)
                        // The resize runs before the existence check, so an exception from it
                        // lands in the catch below and shows the generic error toast.
                        ImageUtils.resizeImage(Uri.fromFile(file), requireContext())
                        if (file.exists()) {
                            // The no-argument Handler posts to the current thread's looper;
                            // storing and showing run 100 ms after the result arrives.
                            Handler().postDelayed(
                                {
                                    val old = viewModel!!.kycImages[photoIndex]?.image_uri
                                    // Only the selfie flow deletes the replaced file, and only
                                    // when its path differs from the new one; a recaptured
                                    // document photo keeps its old file on disk.
                                    if (isSelfie && !old.isNullOrEmpty() && old != file.absolutePath) {
                                        deleteFile(this, Uri.fromFile(File(old)))
                                    }
                                    // photoIndex and isSelfie are read when the delayed block
                                    // runs, not when the result arrived.
                                    storeAndShowImage(this, photoIndex, file.absolutePath, isSelfie)
                                    refreshThumbnails(this)
                                },
                                100
                            )

                        } else {
                            (requireActivity() as CreateCustomerActivity).showToast(getString(R.string.something_went_wrong_try_again))
                        }
                    } catch (e: Exception) {
                        (requireActivity() as CreateCustomerActivity).showToast(getString(R.string.something_went_wrong_try_again))
                    }
                }
            } else {
                (requireActivity() as CreateCustomerActivity).showToast(getString(R.string.operation_has_been_cancellationed))
            }
        }
    }



}
