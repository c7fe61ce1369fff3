// Untextured vertices: no aTexCoord, because fillRoundRect writes none.
attribute vec2 aPosition;
attribute vec4 aColor;
uniform mat4 uMVPMatrix;
varying vec4 vColor;

void main()
{
    // Premultiplied, to match the ONE, ONE_MINUS_SRC_ALPHA blend.
    vColor = vec4(aColor.rgb * aColor.a, aColor.a);
    gl_Position = uMVPMatrix * vec4(aPosition, 0.0, 1.0);
}
