package com.ma.base.bus;

import androidx.annotation.NonNull;

/**
 * 管理Event
 */
public interface EventHandListener {
    /**
     * 执行事件
     * 注意：如果evt会有“多处”使用，那么不能在 evt 上进行数据的修改!
     *
     * @param evt 事件描述对象
     */
    void executeEvent(@NonNull BaseEvent evt);
}
