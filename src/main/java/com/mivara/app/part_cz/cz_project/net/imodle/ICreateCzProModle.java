/*
 * Request interface whose methods each take input and an IrqListener for the typed result: single
 * audio, video and image uploads yield a String, a batch of images yields a List<String>, and
 * project, state, deletion and confirmation calls take HashMap parameters.
 */
package com.mivara.app.part_cz.cz_project.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface ICreateCzProModle {

    void uplodAudioFile(File file, IrqListener<String> iListener);

    void uplodVideoFile(File file, IrqListener<String> iListener);

    void uploadImage(File file, IrqListener<String> iListener);

    void uploadImages(List<File> file, IrqListener<List<String>> iListener);

    void updateCzProject(HashMap<String, Object> map, IrqListener<String> iListener);

    void requestCzProject(HashMap<String, Object> map, IrqListener<String> iListener);

    void changeCzProState(HashMap<String, String> stringStringHashMap, IrqListener<String> iListener);

    /**
     * Each key maps to a list of strings rather than a single value.
     */
    void deleteFile(HashMap<String, List<String>> params, IrqListener<String> iListener);

    void confirmProjectState(HashMap<String, String> params, IrqListener<String> iListener);
}
