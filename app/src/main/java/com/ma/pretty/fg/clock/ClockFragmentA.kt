/*
 * Shows an AMap map view with a custom style read from two files in the app's external files
 * directory. It also enables the my-location button and draws the user's position using a lazily
 * built style. Every fragment lifecycle callback is forwarded to the map view, so the map is
 * created, resumed, paused, saved and destroyed together with the fragment.
 */
package com.ma.pretty.fg.clock

import android.graphics.Color
import android.os.Bundle
import com.amap.api.maps.model.CustomMapStyleOptions
import android.view.View
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PathUtils
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FgClockABinding

class ClockFragmentA : SuperFragment<FgClockABinding>() {

    override fun initViews() {
        val aMap = mBinding.mapV.map
        val aCustomMapStyleOptions = CustomMapStyleOptions()
        aCustomMapStyleOptions.setEnable(true)
        // Both style paths sit under the external app files directory; the files are not created
        // or checked here.
        aCustomMapStyleOptions.setStyleDataPath(PathUtils.getExternalAppFilesPath() + "/style.data")
        aCustomMapStyleOptions.setStyleExtraPath(PathUtils.getExternalAppFilesPath() + "/style_extra.data")
        aMap.setCustomMapStyle(aCustomMapStyleOptions)
        val uiSettings = aMap.uiSettings
        uiSettings.setMyLocationButtonEnabled(true)
        // The location style is applied before location display is switched on, so the first drawn
        // position already uses it.
        aMap.setMyLocationStyle(aMapLocationStyle)
        aMap.setMyLocationEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map view is destroyed with the fragment's view rather than the fragment, matching
        // the binding's lifetime.
        mBinding.mapV.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapV.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapV.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapV.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map view must receive onCreate before its map is used, so it runs ahead of
        // super.onViewCreated.
        mBinding.mapV.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun inflateViewBinding(): FgClockABinding {
        return FgClockABinding.inflate(layoutInflater)
    }

    /**
     * Built on first access, which happens inside initViews; the accuracy circle gets a black
     * stroke and a half-transparent blue fill.
     */
    private val aMapLocationStyle: MyLocationStyle by lazy {
        MyLocationStyle().also {
            it.myLocationType(1)
            it.showMyLocation(true)
            it.strokeColor(Color.BLACK)
            it.radiusFillColor(ColorUtils.setAlphaComponent(Color.BLUE, 0.5f))
        }
    }

}
