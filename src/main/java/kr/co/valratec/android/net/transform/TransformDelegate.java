package kr.co.valratec.android.net.transform;

/**
 * 변환에 필요한 아래 값을 전달받는다.
 * - 변환하려는 원본 바이트 배열
 * - 변환할 클래스 객체
 */

public interface TransformDelegate<T> {
	T transform(final byte[] bytes, final Class<T> transformableClass);
}
