/*
 * Shows a map view styled from two files in the app's external files folder. Privacy consent is
 * set before the map view is created. Each lifecycle callback runs the superclass first, then is
 * forwarded to the map view, which needs these calls to manage its own state.
 */
package com.ma.pretty.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.PathUtils
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActivityAMapTestBinding

class AMapTestActivity : SuperActivityByNoActionBar<ActivityAMapTestBinding>() {

    companion object {
        /**
         * Intent to open this screen; it carries no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, AMapTestActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置是否已经弹出隐私，这样sdk能正常调用接口
        AMapLocationClient.updatePrivacyShow(this, true, true)
        // 设置是否已经弹出隐私，这样sdk能返回正常的结果
        AMapLocationClient.updatePrivacyAgree(this, true)


        // The map view gets onCreate with the saved state before its map is touched below.
        mBinding.mapV.onCreate(savedInstanceState)

        mBinding.mapV.map.let { aMap ->
            // 自定义地图样式：启用并设置样式文件与扩展样式文件路径
            val mapStyleOptions = CustomMapStyleOptions()
            mapStyleOptions.setEnable(true)
            // Each path is the external app files folder plus a fixed file name; this code only
            // points at the files and does not create them.
            mapStyleOptions.setStyleDataPath(PathUtils.getExternalAppFilesPath() + "/style.data")
            mapStyleOptions.setStyleExtraPath(PathUtils.getExternalAppFilesPath() + "/style_extra.data")
            aMap.setCustomMapStyle(mapStyleOptions)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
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

    override fun inflateBodyViewBinding(): ActivityAMapTestBinding =
        ActivityAMapTestBinding.inflate(layoutInflater)

}
