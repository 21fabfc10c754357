/*
 * Holds one queued upload as an ObjectBox row. createRecord copies the OAID, Android ID and vest
 * type from AppConstants and encrypts the serialized params. rowId and status stay 0, so the
 * record starts as a new row that is waiting for upload.
 */
package cn.elnelix.jfyd.model

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.utils.MyEncryptUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.io.Serializable

/**
 * 激活上报记录: the parameters are kept encrypted; status 0 = waiting, 1 = uploaded.
 */
@Entity
data class ApiRecord(
    @Id
    var rowId: Long = 0L,
    @NameInDb("oa_id")
    var oaId: String? = null,
    @NameInDb("android_id")
    var androidId: String? = null,
    @NameInDb("vest_type")
    var vestType: Int = 0,
    @NameInDb("upload_status")
    var status: Int = 0,
    @NameInDb("data_str")
    var encryptHexStr: String = ""
) {
    /**
     * Uses the vest type stored with the record, not AppConstants.vestType at call time.
     */
    val isOppoByVestType: Boolean get() = vestType == AppConstants.VEST_TYPE_OPPO

    val isXiaoMiByVestType: Boolean get() = vestType == AppConstants.VEST_TYPE_XIAOMI

    companion object {
        fun createRecord(params: Serializable): ApiRecord = ApiRecord(
            oaId = AppConstants.OAID,
            androidId = AppConstants.androidID,
            vestType = AppConstants.vestType,
            encryptHexStr = MyEncryptUtils.encrypt(MyEncryptUtils.toStr(params))
        )
    }
}
