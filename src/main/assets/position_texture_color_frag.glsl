precision mediump float;

uniform sampler2D uTexture0;
varying vec2 vTexCoord;
varying vec4 vColor;

void main()
{
    gl_FragColor = texture2D(uTexture0, vTexCoord) * vColor;
}
