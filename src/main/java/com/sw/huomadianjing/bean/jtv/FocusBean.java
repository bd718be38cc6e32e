/*
 * Jackson-mapped response whose data is a flat list of VideoList.DataEntity video records, the
 * record type the other beans in this package also use; unknown properties are ignored.
 */
package com.sw.huomadianjing.bean.jtv;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.bean.BaseResult;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusBean extends BaseResult {
    @JsonProperty("data")
    public ArrayList<VideoList.DataEntity> data;

    /**
     * Concatenates data, so a response without data prints null here.
     */
    @Override
    public String toString() {
        return "FocusBean{" +
                "data=" + data +
                '}';
    }
}
