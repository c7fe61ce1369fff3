/*
 * Simulates and draws a 2D particle emitter whose settings come from a little-endian binary stream
 * read once in the constructor. The emitter's age drives emission: -2 means stopped, -1 endless,
 * and values from 0 count up to the configured lifetime. Each update ages, moves and fades the
 * live particles, compacting dead ones out of a fixed pool of 500 preallocated Particle objects,
 * then spawns new ones along the path between the previous and current emitter positions. moveTo
 * and fireAt set those positions, and draw renders each live particle with the bound image,
 * tinted, scaled and rotated.
 */
package javax.microedition.lcdui.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.microedition.lcdui.GameHelper;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ParticleSystem {
	private static final int msParticleMax = 500;
	private Image mImageBind = null;
	private Config mConfig = new Config();
	/**
	 * Emitter state: -2 stopped with no new particles, -1 endless, 0 or more counts time toward
	 * mLifeTime.
	 */
	private float mAge = -2.0f;
	/**
	 * Fractional particle left over from the last frame, carried forward so low emission rates
	 * still spawn over several frames.
	 */
	private float mEmissionResidue = 0.0f;
	/**
	 * Emitter position at the previous spawn step; new particles are placed between it and
	 * mLocation.
	 */
	private float[] mLocationP = new float[2];
	private float[] mLocation = new float[2];
	/**
	 * Live particles occupy slots 0 to mParticlesAlive-1 of mParticles, which advance keeps
	 * packed.
	 */
	private int mParticlesAlive = 0;
	private Particle[] mParticles = new Particle[msParticleMax];
	
	
	public ParticleSystem(Image image, InputStream readStream) throws IOException{
		mImageBind = image;
		readConfig(readStream);
		mLocationP[1] = mLocationP[0] = 0;
		mLocation[1] = mLocation[0] = 0;
		for (int i = 0; i < msParticleMax; i++){
			mParticles[i] = new Particle();
		}
	}
	
	// initial configs
	private final class Config{
		private int mEmission;
		private float mLifeTime;

		private float mParticleLifeMin;
		private float mParticleLifeMax;

		private float mDirection;
		private float mSpread;
		private boolean mRelative;

		private float mSpeedMin;
		private float mSpeedMax;
		
		private float mGravityMin;
		private float mGravityMax;

		private float mRadialAccelMin;
		private float mRadialAccelMax;

		private float mTangentialAccelMin;
		private float mTangentialAccelMax;

		private float mSizeStart;
		private float mSizeEnd;
		private float mSizeVar;

		private float mSpinStart;
		private float mSpinEnd;
		private float mSpinVar;
		
		private float[] mColColorStart = new float[4];
		private float[] mColColorEnd = new float[4];
		private float mColorVar;
		private float mAlphaVar;
	}
	
	// animate values
	private final class Particle{
		private float[] mLocation = new float[2];
		private float[] mVelocity = new float[2];
		private float mGravity;
		private float mRadialAccel;
		private float mTangentialAccel;

		private float mSpin;
		private float mSpinDelta;

		private float mSize;
		private float mSizeDelta;

		private float[] mColColor = new float[4];
		private float[] mColColorDelta = new float[4];

		private float mAge;
		private float mTerminalAge;
		
		/**
		 * Copies every field so that a dead slot can take over the last live particle during
		 * compaction; the arrays are filled element by element, so slots never share arrays.
		 */
		private void setParticle(Particle tParticle){
			mLocation[0] = tParticle.mLocation[0];
			mLocation[1] = tParticle.mLocation[1];
			mVelocity[0] = tParticle.mVelocity[0];
			mVelocity[1] = tParticle.mVelocity[1];
			mGravity = tParticle.mGravity;
			mRadialAccel = tParticle.mRadialAccel;
			mTangentialAccel = tParticle.mTangentialAccel;
			mSpin = tParticle.mSpin;
			mSpinDelta = tParticle.mSpinDelta;
			mSize = tParticle.mSize;
			mSizeDelta = tParticle.mSizeDelta;
			for (int i = 0; i < 4; i++){
				mColColor[i] = tParticle.mColColor[i];
				mColColorDelta[i] = tParticle.mColColorDelta[i];
			}
			mAge = tParticle.mAge;
			mTerminalAge = tParticle.mTerminalAge;
		}
	}
	
	
	public void update(float timeElapsed){
		advance(timeElapsed);
	}
	
	public void moveTo(float x, float y, boolean moveParticles){
		// Shifting every live particle and the previous position by the same offset moves the
		// whole effect rigidly, with no trail spawned along the jump.
		if (moveParticles){
			float dx = x - mLocation[0];
			float dy = y - mLocation[1];
			for (int i = 0; i < mParticlesAlive; i++){
				mParticles[i].mLocation[0] += dx;
				mParticles[i].mLocation[1] += dy;
			}
			mLocationP[0] += dx;
			mLocationP[1] += dy;					
		} else {
			// While stopped, the previous position jumps too, so the next fire does not spread
			// particles from the old spot; while running, the old position becomes the start of
			// the spawn path.
			if (mAge == -2.0f){
				mLocationP[0] = x;
				mLocationP[1] = y;
			} else {
				mLocationP[0] = mLocation[0];
				mLocationP[1] = mLocation[1];
			}
		}
		
		mLocation[0] = x;
		mLocation[1] = y;
	}
	
	// Force the fire of a new particle stream.
	public void fireAt(float x, float y) {
		stop(false);
		moveTo(x, y, false);
		fire();
	}
	
	// Fires manually at the last known location. 
	public void fire(){
		// mLifeTime -1 marks an endless emitter: age -1 is never aged or expired by advance.
		mAge = mConfig.mLifeTime != -1.0f ? 0.0f : -1.0f;
	}
	
	/**
	 * Stopping only halts emission; existing particles live out their lives unless killParticles
	 * empties the pool at once.
	 */
	public void stop(boolean killParticles){
		mAge = -2.0f;
		if (killParticles){
			mParticlesAlive = 0;
		}
	}
	
	public void draw(Graphics g){
		// Draws all living particles.
		for (int i = 0; i < mParticlesAlive; i++){
			Particle tParticle = mParticles[i];
			
			//Color
			int nR = ((int) (tParticle.mColColor[0]*255)) << 24;
			int nG = ((int) (tParticle.mColColor[1]*255)) << 16;
			int nB = ((int) (tParticle.mColColor[2]*255)) << 8;
			int nA = ((int) (tParticle.mColColor[3]*255)) << 0;
			int nColor = nR | nG | nB | nA;
			
			int locX = (int)tParticle.mLocation[0];
			int locY = (int)tParticle.mLocation[1];
			// The rotation passed is the particle's age times its current spin.
			g.drawImage( mImageBind, locX, locY, 0, tParticle.mSize, tParticle.mAge * tParticle.mSpin, nColor );
		}
	}

	
	private void readConfig(InputStream readStream) throws IOException{
		// Stream layout: 4 skipped header bytes, an int emission rate, then floats, with the
		// relative flag stored as one byte followed by 3 padding bytes.
		new DataInputStream(readStream).skipBytes(4);
		
		mConfig.mEmission = readInt(readStream);
		mConfig.mLifeTime = readFloat(readStream);
		mConfig.mParticleLifeMin = readFloat(readStream);
		mConfig.mParticleLifeMax = readFloat(readStream);
		mConfig.mDirection = readFloat(readStream);
		mConfig.mSpread = readFloat(readStream);
		mConfig.mRelative = readByte(readStream) != 0;
		new DataInputStream(readStream).skipBytes(3);
		mConfig.mSpeedMin = readFloat(readStream);
		mConfig.mSpeedMax = readFloat(readStream);
		mConfig.mGravityMin = readFloat(readStream);
		mConfig.mGravityMax = readFloat(readStream);
		mConfig.mRadialAccelMin = readFloat(readStream);
		mConfig.mRadialAccelMax = readFloat(readStream);
		mConfig.mTangentialAccelMin = readFloat(readStream);
		mConfig.mTangentialAccelMax = readFloat(readStream);
		mConfig.mSizeStart = readFloat(readStream);
		mConfig.mSizeEnd = readFloat(readStream);
		mConfig.mSizeVar = readFloat(readStream);
		mConfig.mSpinStart = readFloat(readStream);
		mConfig.mSpinEnd = readFloat(readStream);
		mConfig.mSpinVar = readFloat(readStream);
		for (int i = 0; i < mConfig.mColColorStart.length; i++){
			mConfig.mColColorStart[i] = readFloat(readStream);
		}
		for (int i = 0; i < mConfig.mColColorEnd.length; i++){
			mConfig.mColColorEnd[i] = readFloat(readStream);
		}
		mConfig.mColorVar = readFloat(readStream);
		mConfig.mAlphaVar = readFloat(readStream); 
	}
	
	private byte readByte(InputStream readStream) throws IOException{
		byte[] readBytes = new byte[1];
		new DataInputStream(readStream).readFully(readBytes);
		return readBytes[0];
	}
	/**
	 * Values are stored little-endian; swapping bytes 0 with 3 and 1 with 2 lets ByteBuffer's
	 * default big-endian read decode them, so bytes 01 00 00 00 give 1.
	 */
	private int readInt(InputStream readStream) throws IOException{
		byte[] readBytes = new byte[4];
		new DataInputStream(readStream).readFully(readBytes);
		byte tempByte;
		for (int i = 0; i < 2; i++){
			tempByte = readBytes[i];
			readBytes[i] = readBytes[3-i];
			readBytes[3-i] = tempByte;
		}
		return ByteBuffer.wrap(readBytes).getInt();
	}
	
	/**
	 * Same byte reversal as readInt, decoded as an IEEE float.
	 */
	private float readFloat(InputStream readStream) throws IOException{
		byte[] readBytes = new byte[4];
		new DataInputStream(readStream).readFully(readBytes);
		byte tempByte;
		for (int i = 0; i < 2; i++){
			tempByte = readBytes[i];
			readBytes[i] = readBytes[3-i];
			readBytes[3-i] = tempByte;
		}
		return ByteBuffer.wrap(readBytes).getFloat();
	}
	
	private void advance(float timeElapsed){
		// Handle the age of the particle system
		float[] vecRadial = {0.0f, 0.0f};
		float[] vecTangential = {0.0f, 0.0f};
		
		// On reaching mLifeTime the emitter switches to stopped, so the spawning step below is
		// skipped from this frame on.
		if (mAge >= 0){
			mAge += timeElapsed;
			if (mAge >= mConfig.mLifeTime){
				mAge = -2.0f;
			}
		}
		
		// Update all alive particles
		int index = 0;
		Particle tParticle = mParticles[index];
		int i;
		// A dead particle is removed by copying the last live one into its slot and testing that
		// same slot again, since i is stepped back while tParticle and index stay put. Order is
		// not kept, but live particles stay packed at the front.
		for (i = 0; i < mParticlesAlive; i++){
			tParticle.mAge += timeElapsed;
			if (tParticle.mAge >= tParticle.mTerminalAge){
				mParticlesAlive -= 1;
				tParticle.setParticle(mParticles[mParticlesAlive]);
				i--;
			} else {
				// The radial direction points from the emitter to the particle, so a positive
				// radial acceleration pushes outward.
				vecRadial[0] = tParticle.mLocation[0] - mLocation[0];
				vecRadial[1] = tParticle.mLocation[1] - mLocation[1];
				GameHelper.normalizeVec2(vecRadial);
				vecTangential[0] = vecRadial[0];
				vecTangential[1] = vecRadial[1];
				vecRadial[0] *= tParticle.mRadialAccel;
				vecRadial[1] *= tParticle.mRadialAccel;
				
				// Turn the radial direction sideways for the tangential acceleration.
				float radialX = vecTangential[0];
				// (x, y) becomes (-y, x); for example (1, 0) turns into (0, 1).
				vecTangential[0] = -vecTangential[1];
				vecTangential[1] = radialX;
				vecTangential[0] *= tParticle.mTangentialAccel;
				vecTangential[1] *= tParticle.mTangentialAccel;
				
				tParticle.mVelocity[0] += (vecRadial[0] + vecTangential[0]) * timeElapsed;
				tParticle.mVelocity[1] += (vecRadial[1] + vecTangential[1]) * timeElapsed;
				// Gravity acts only on the y axis.
				tParticle.mVelocity[1] += tParticle.mGravity * timeElapsed;
				
				tParticle.mLocation[0] += tParticle.mVelocity[0] * timeElapsed;
				tParticle.mLocation[1] += tParticle.mVelocity[1] * timeElapsed;
				
				tParticle.mSpin = tParticle.mSpin + tParticle.mSpinDelta * timeElapsed;
				
				tParticle.mSize = tParticle.mSize + tParticle.mSizeDelta * timeElapsed;
				
				tParticle.mColColor[0] += tParticle.mColColorDelta[0] * timeElapsed;
				tParticle.mColColor[1] += tParticle.mColColorDelta[1] * timeElapsed;
				tParticle.mColColor[2] += tParticle.mColColorDelta[2] * timeElapsed;
				tParticle.mColColor[3] += tParticle.mColColorDelta[3] * timeElapsed;
				
				// Checks the pool end before fetching the next slot, so index never goes past
				// msParticleMax-1.
				if (index+1 >= msParticleMax)
					break;
				else
					tParticle = mParticles[++index];
			}
		}
		
		// Spawn new particles based on emission rate.
		if (mAge != -2.0f){
			// Example: emission 30 per unit time, a frame of 0.05 and residue 0 give 1.5 needed,
			// so 1 is created and 0.5 kept; the next equal frame then creates 2.
			float fParticlesNeeded = mConfig.mEmission * timeElapsed + mEmissionResidue;
			int nParticlesCreated = (int) fParticlesNeeded;
			mEmissionResidue = fParticlesNeeded - nParticlesCreated;
			
			index = mParticlesAlive;
			// The pool may already be full.
			if (index < msParticleMax)
				tParticle = mParticles[index];
			for (i = 0; i < nParticlesCreated; i++){
				if (mParticlesAlive >= msParticleMax) break;
				
				tParticle.mAge = 0.0f;
				tParticle.mTerminalAge = GameHelper.rangeRandom(mConfig.mParticleLifeMin, mConfig.mParticleLifeMax);
				float fRandom = GameHelper.rangeRandom(0.0f, 1.0f);
				// A random point on the segment from the previous to the current emitter position,
				// plus up to 2 units of jitter on each axis, so a moving emitter fills its path
				// instead of clumping at the ends.
				tParticle.mLocation[0] = mLocationP[0] + (mLocation[0] - mLocationP[0]) * fRandom;
				tParticle.mLocation[1] = mLocationP[1] + (mLocation[1] - mLocationP[1]) * fRandom;
				tParticle.mLocation[0] += GameHelper.rangeRandom(-2.0f, 2.0f);
				tParticle.mLocation[1] += GameHelper.rangeRandom(-2.0f, 2.0f);
				
				// The direction minus a quarter turn, spread evenly over a cone of width mSpread
				// centred on it.
				float fAngle = mConfig.mDirection - ((float)Math.PI) / 2.0f + GameHelper.rangeRandom(0.0f, mConfig.mSpread) - mConfig.mSpread / 2.0f;
				// Relative emission adds GameHelper.angleVec2 of the vector from the current
				// position back to the previous one, plus a quarter turn.
				if (mConfig.mRelative){
					float[] vector = {mLocationP[0] - mLocation[0], mLocationP[1] - mLocation[1]};
					fAngle += GameHelper.angleVec2(vector) + ((float) Math.PI) / 2.0f;
				}
				tParticle.mVelocity[0] = (float)Math.cos(fAngle);
				tParticle.mVelocity[1] = (float)Math.sin(fAngle);
				
				fRandom = GameHelper.rangeRandom(mConfig.mSpeedMin, mConfig.mSpeedMax);
				tParticle.mVelocity[0] *= fRandom;
				tParticle.mVelocity[1] *= fRandom;
				
				tParticle.mGravity = GameHelper.rangeRandom(mConfig.mGravityMin, mConfig.mGravityMax);
				tParticle.mRadialAccel = GameHelper.rangeRandom(mConfig.mRadialAccelMin, mConfig.mRadialAccelMax);
				tParticle.mTangentialAccel = GameHelper.rangeRandom(mConfig.mTangentialAccelMin, mConfig.mTangentialAccelMax);
				
				// The birth size is drawn between mSizeStart and the point mSizeVar of the way to
				// mSizeEnd. The delta then makes the size reach mSizeEnd at terminal age; a birth
				// size of 1 with end 3 and life 2 grows by 1 per unit time.
				tParticle.mSize = GameHelper.rangeRandom(mConfig.mSizeStart, mConfig.mSizeStart+(mConfig.mSizeEnd - mConfig.mSizeStart) * mConfig.mSizeVar);
				tParticle.mSizeDelta = (mConfig.mSizeEnd - tParticle.mSize) / tParticle.mTerminalAge;
				
				tParticle.mSpin = GameHelper.rangeRandom(mConfig.mSpinStart, mConfig.mSpinStart+(mConfig.mSpinEnd - mConfig.mSpinStart) * mConfig.mSpinVar);
				tParticle.mSpinDelta = (mConfig.mSpinEnd - tParticle.mSpin) / tParticle.mTerminalAge;
				
				tParticle.mColColor[0] = GameHelper.rangeRandom(mConfig.mColColorStart[0], mConfig.mColColorStart[0]+(mConfig.mColColorEnd[0] - mConfig.mColColorStart[0]) * mConfig.mColorVar);
				tParticle.mColColor[1] = GameHelper.rangeRandom(mConfig.mColColorStart[1], mConfig.mColColorStart[1]+(mConfig.mColColorEnd[1] - mConfig.mColColorStart[1]) * mConfig.mColorVar);
				tParticle.mColColor[2] = GameHelper.rangeRandom(mConfig.mColColorStart[2], mConfig.mColColorStart[2]+(mConfig.mColColorEnd[2] - mConfig.mColColorStart[2]) * mConfig.mColorVar);
				// Alpha uses its own variation, mAlphaVar, instead of mColorVar.
				tParticle.mColColor[3] = GameHelper.rangeRandom(mConfig.mColColorStart[3], mConfig.mColColorStart[3]+(mConfig.mColColorEnd[3] - mConfig.mColColorStart[3]) * mConfig.mAlphaVar);
				
				tParticle.mColColorDelta[0] = (mConfig.mColColorEnd[0] - tParticle.mColColor[0]) / tParticle.mTerminalAge;
				tParticle.mColColorDelta[1] = (mConfig.mColColorEnd[1] - tParticle.mColColor[1]) / tParticle.mTerminalAge;
				tParticle.mColColorDelta[2] = (mConfig.mColColorEnd[2] - tParticle.mColColor[2]) / tParticle.mTerminalAge;
				tParticle.mColColorDelta[3] = (mConfig.mColColorEnd[3] - tParticle.mColColor[3]) / tParticle.mTerminalAge;
				
				mParticlesAlive++;
				if (index+1 >= msParticleMax)
					break;
				else
					tParticle = mParticles[++index];
			}
			// The spawn path restarts at the current position for the next frame.
			mLocationP[0] = mLocation[0];
			mLocationP[1] = mLocation[1];
		}
	}
}
