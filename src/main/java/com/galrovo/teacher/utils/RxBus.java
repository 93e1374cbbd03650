/*
 * A singleton event bus. post pushes any object to every current subscriber, and toObservable
 * filters that stream by class. A PublishSubject keeps no past events, so a subscriber sees only
 * events posted after it subscribes.
 */
package com.galrovo.teacher.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 的事件总线(线程安全)
 */
public class RxBus {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus instance;

    /**
     * SerializedSubject makes onNext calls from several threads deliver one at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 订阅指定类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
