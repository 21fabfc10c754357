/*
 * Builds the Chinese-language tip texts for a weight-loss goal and for a BMI value, and computes
 * BMI from weight and height. buildSetTargetWeightTips chooses one of four tiers from the share of
 * current weight to be lost. The two BMI tip functions use the same four bands.
 */
package cn.elnelix.jfyd.utils

import com.ma.base.utils.NumberUtils

object JFUtils {

     const val BMI_MIN_VALUE = 10.0
    const val BMI_MAX_VALUE = 50.0

     fun buildSetTargetWeightTips(curWeight: Double, targetWeight: Double): SetTargetWeightTips {
         // Fraction of the current weight to lose: 80 to 64 gives 0.2. A target above the current
         // weight gives a negative value, and a current weight of 0 gives an infinite or NaN
         // ratio; both of these fall to the last branch.
         val ratio = (curWeight - targetWeight) / curWeight
        val weightLossText =
            "（你将减去${NumberUtils.formatDouble(100 * ratio)}%的体重）"
        // The Float literals are widened to Double. So a ratio of exactly 0.2 is not greater than
        // 0.2f, and 80 to 64 lands in the second tier.
        return if (ratio > 0.2f) {
            SetTargetWeightTips(
                "挑战性目标！", weightLossText,
                "梅奥医学中心（mayo clinic）的一项最新研究表明，体重减轻20%以上的超重者获得健康代谢的可能性是体重减轻5%~10%的2.5倍。"
            );
        } else if (ratio >= 0.1f) {
            SetTargetWeightTips(
                "健康的目标！", weightLossText,
                "有科学证据表明，体重减轻10%或以上时，一些与超重相关的健康问题会得到改善；心脏病发作的几率降低，血糖降低，血管炎症减少。"
            );
        } else if (ratio >= 0.05f) {
            SetTargetWeightTips(
                "合理的目标！", weightLossText,
                "适度减肥也可以带来很大的改变：\n- 降低血压\n- 降低患2型糖尿病的风险"
            );
        } else {
            SetTargetWeightTips(
                "轻松的目标！", weightLossText,
                "犹他大学的一项研究表明，每天即使锻炼5分钟也有助于保持健康、改善睡眠和提升精力。"
            );
        }

    }
    /**
     * Height is divided by 100, so it is taken in centimetres. For 65 kg and 170 cm: 65 / (1.7 ×
     * 1.7) ≈ 22.5.
     */
    fun calcBmiValue(weight: Double, height: Double): Double {
        var heightValue = height / 100f
       return weight / (heightValue * heightValue)
    }

    fun getBmiTips(bmi: Double): String {
        // Bands are below 18.5, 18.5 up to but not including 24, 24 up to but not including 30,
        // and 30 or above. The upper limits are exclusive.
        return if (bmi < 18.5) {
            "你应专注于强健肌肉和均衡饮食，保持积极状态将每日卡路里消耗维持在建议范围内。"
        } else if (bmi < 24) {
            "做得好！体重正控制在正常范围内。我们将根据你的BMI为你量身定制个人运动计划"
        } else if (bmi < 30) {
            "你只需稍微锻炼一下就能看到更健康的自己！"
        } else {
            "你应该多注意体重情况，我们将根据你的BMI为你量身定制个人减脂计划。"
        }
    }

    /**
     * Uses the same four BMI bands as getBmiTips but returns short plan titles instead.
     */
    fun getBmiTipsV2(bmi: Double): String {
        return if (bmi < 18.5) {

            "专业教练量身定制增肌计划"

        } else if (bmi < 24) {

            "专业教练量身定制塑形计划"

        } else if (bmi < 30) {

            "专业教练量身定制减脂计划"

        } else {

            "专业教练量身定制减重计划"

        }
    }
}
