// Textured, tinted vertices. aPosition is in device pixels; uMVPMatrix maps them to clip space.
attribute vec2 aPosition;
attribute vec2 aTexCoord;
attribute vec4 aColor;
uniform mat4 uMVPMatrix;
varying vec2 vTexCoord;
varying vec4 vColor;

void main()
{
    vTexCoord = aTexCoord;
    // Textures are premultiplied and the blend is ONE, ONE_MINUS_SRC_ALPHA, so the tint is
    // premultiplied too; callers pass colours with unscaled RGB.
    vColor = vec4(aColor.rgb * aColor.a, aColor.a);
    gl_Position = uMVPMatrix * vec4(aPosition, 0.0, 1.0);
}
