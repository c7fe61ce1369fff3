precision mediump float;

uniform sampler2D uTexture0;
varying vec2 vTexCoord;
varying vec4 vColor;

// The texel's luminance, keeping its alpha, then tinted.
void main()
{
    vec4 c = texture2D(uTexture0, vTexCoord);
    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
    gl_FragColor = vec4(l, l, l, c.a) * vColor;
}
