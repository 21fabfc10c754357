/*
 * Plays a two-second horizontal shake on a view, swinging translationX between offsets that shrink
 * by one each swing until it rests at 0.
 */
package cn.elnelix.jfyd.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ViewAnimations {

    // 沿水平方向逐渐减弱的抖动动画
    public static void shakeTranslationX(View view){
        ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationX",0,10,-10,9,-9,8,-8,7,-7,6,-6,5,-5,4,-4,3,-3,2,-2,1,-1,0);
        animator.setDuration(2000);
        animator.start();
    }
}
