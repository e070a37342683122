/*
 * Holds a view weakly so a presenter can check, before calling back, that the view is still alive
 * and the network flag is up.
 */
package com.mivara.app.yiqi.base;

import com.mivara.app.home.part_work.WorkFragment;

import java.lang.ref.WeakReference;

public class BasePersenter<T> {

    protected WeakReference<T> weakReference;

    public void attatch(T view){

        // Only the first view is stored; later calls are ignored, even after detach, because
        // detach clears the reference rather than replacing it.
        if (weakReference == null){
            weakReference=new WeakReference<T>(view);
        }
    }

    public void detach(){
        // attatch must run first, or weakReference is still null here.
        weakReference.clear();
    }

    /**
     * 判断view是否存在：无网络或View已被回收时返回false
     * @return
     */
    public boolean viewIsExist(){
        T view = weakReference.get();

        // A live view still gives false while WorkFragment.HAVE_NET is false.
        if (!WorkFragment.HAVE_NET){
            return false;
        }
        return view!=null? true:false;
    }

}
