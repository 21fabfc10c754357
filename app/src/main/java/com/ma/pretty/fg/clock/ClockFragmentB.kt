/*
 * Shows an AMap map view with the same custom style files as the other clock fragment, but without
 * any location display. Each lifecycle callback is forwarded to the map view so it follows the
 * fragment from creation through saving to destruction.
 */
package com.ma.pretty.fg.clock

import android.os.Bundle
import com.amap.api.maps.model.CustomMapStyleOptions
import android.view.View
import com.blankj.utilcode.util.PathUtils
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FgClockBBinding

class ClockFragmentB : SuperFragment<FgClockBBinding>() {


    override fun initViews() {
        val aMap = mBinding.mapV.map
        val aCustomMapStyleOptions = CustomMapStyleOptions()
        aCustomMapStyleOptions.setEnable(true)
        aCustomMapStyleOptions.setStyleDataPath(PathUtils.getExternalAppFilesPath() + "/style.data")
        aCustomMapStyleOptions.setStyleExtraPath(PathUtils.getExternalAppFilesPath() + "/style_extra.data")
        // No location settings are applied, so the map only shows the styled base map.
        aMap.setCustomMapStyle(aCustomMapStyleOptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
        // The map view gets onCreate with the saved state before the superclass handles the
        // created view.
        mBinding.mapV.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun inflateViewBinding(): FgClockBBinding {
        return FgClockBBinding.inflate(layoutInflater)
    }

}
