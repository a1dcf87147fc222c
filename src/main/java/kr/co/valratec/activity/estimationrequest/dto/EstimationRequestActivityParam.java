/*
 * Mutable holder for a car number, model name, memo and request code.
 */
package kr.co.valratec.activity.estimationrequest.dto;

public class EstimationRequestActivityParam {
    public String carNumber;    // 차량번호
    public String modelName;    // 차량 모델명
    public String memo;     // 메모
    public int requestCode;
}
