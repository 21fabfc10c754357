package com.ma.pretty.model.desku

enum class TakePhotoStatus{
    TAKE_PHOTO,  //拍照中
    SEND    //拍照结束
}
